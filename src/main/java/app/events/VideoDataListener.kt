/*
 * Builds a fresh Video list from the video node in Firebase and assigns it to the activity,
 * whatever the read yielded. The snapshot value comes either as a list that may hold null slots,
 * matched key by key, or as a map whose entries are read field by field. A failure while parsing
 * is caught, so the videos built up to that point still replace the catalogue. A non-empty result
 * resets ImageLoader2.index to 0 and starts a RecentListSaveTask on a new thread.
 */
package app.events

import app.events.callback.CategoryCallback
import app.listeners.state.ImageLoader2
import com.pritera.freewrestlingsongs.Main2Activity
import com.pritera.freewrestlingsongs.Pojo.FirebaseVideo.Video
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError

class VideoDataListener(private val activity: Main2Activity) : CategoryCallback {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        // The node is read into a list of its own, which then replaces the activity's catalogue.
        val videos = ArrayList<Video>()
        try {
            var keyName = ""
            var keyValue: String? = null
            // Any other value, such as null, parses nothing and leaves the list empty.
            val temp = dataSnapshot.value
            if (temp is java.util.ArrayList<*>) {
                val size = temp.size
                for (i in 0 until size) {
                    if (temp[i] != null) {
                        val firebaseThing = temp[i] as java.util.HashMap<String, Any>
                        // Null slots and entries with no id are skipped; unknown keys are ignored,
                        // and each inner entry is removed once read.
                        if (firebaseThing["id"] != null) {
                            val video = Video()
                            val iterator = firebaseThing.entries.iterator()
                            while (iterator.hasNext()) {
                                val (key1, value2) = iterator.next()
                                keyName = "" + key1
                                keyValue = "" + value2
                                // categoryid goes through "" + so a number 3 becomes "3"; every
                                // other field is cast, so a flag stored as text or a priority that
                                // is not a Long throws and stops parsing.
                                when (key1) {
                                    "categoryid" -> video.categoryid = "" + value2
                                    "id" -> video.id = value2 as String?
                                    "imgurl" -> video.imgurl = value2 as String?
                                    "imgurlthumb" -> video.imgurlthumb = value2 as String?
                                    "isMale" -> video.isMale = value2 as Boolean
                                    "name" -> video.name = value2 as String?
                                    "priority" -> video.priority = value2 as Long
                                    "timestamp" -> video.timestamp = value2 as String?
                                    "urlSong" -> video.urlSong = value2 as String?
                                    "videourl" -> video.videourl = value2 as String?
                                    "isWrestleMania" -> video.isWrestleMania = value2 as Boolean
                                    "isLagend" -> video.isLagend = value2 as Boolean
                                    "isFamous" -> video.isFamous = value2 as Boolean
                                    "isFeatured" -> video.isFeatured = value2 as Boolean
                                    "mediaName" -> video.mediaName = value2 as String?
                                    "originalName" -> video.originalName = value2 as String?
                                }
                                iterator.remove()
                            }
                            videos.add(video)
                        }
                    }
                }
            } else if (temp is java.util.HashMap<*, *>) {
                val iterator = temp.entries.iterator()
                while (iterator.hasNext()) {
                    val (_, value2) = iterator.next()
                    // String fields read with "" + become the text "null" when their key is
                    // missing, while the Boolean and Long casts throw on a missing key, ending the
                    // loop through the catch.
                    val firebaseThing = value2 as java.util.HashMap<String, String>
                    val video = Video()
                    video.categoryid = "" + firebaseThing["categoryid"]
                    video.id = "" + firebaseThing["id"]
                    video.imgurl = "" + firebaseThing["imgurl"]
                    video.imgurlthumb = "" + firebaseThing["imgurlthumb"]
                    video.isMale = firebaseThing["isMale"] as Boolean
                    video.name = "" + firebaseThing["name"]
                    video.priority = firebaseThing["priority"] as Long
                    video.timestamp = "" + firebaseThing["timestamp"]
                    video.urlSong = "" + firebaseThing["urlSong"]
                    video.videourl = "" + firebaseThing["videourl"]
                    video.isWrestleMania = firebaseThing["isWrestleMania"] as Boolean
                    video.isLagend = firebaseThing["isLagend"] as Boolean
                    video.isFamous = firebaseThing["isFamous"] as Boolean
                    video.isFeatured = firebaseThing["isFeatured"] as Boolean
                    video.mediaName = "" + firebaseThing["mediaName"]
                    video.originalName = "" + firebaseThing["originalName"]
                    videos.add(video)
                    // Each outer entry is removed after use, so the snapshot's map is empty once
                    // the loop ends.
                    iterator.remove()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Assigned even when empty, so an empty node or a failure before the first entry clears
        // the activity's videos.
        activity.videos = videos
        if (activity.videos!!.size > 0) {
            ImageLoader2.index = 0
            Thread(RecentListSaveTask(activity)).start()
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {}
}
