/*
 * Reads the flag map from a Firebase snapshot and copies the showvideo, showad and showimage
 * booleans into AppSetting. It first tells the activity the flags have arrived. Keys missing from
 * the snapshot leave their stored setting unchanged.
 */
package app.events

import app.events.callback.CategoryCallback
import app.settings.AppSetting
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.pritera.freewrestlingsongs.GoogleSignInActivity

class VideoFlagsListener(private var activity: GoogleSignInActivity) : CategoryCallback{
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        // Called before any parsing, so the activity is notified even if a cast below throws.
        activity.onFlagsLoaded()

        // The snapshot value must be a map; a null value or a leaf value makes this cast throw.
        var firebaseDb : HashMap<String, Any> = dataSnapshot.value as HashMap<String, Any>

        // "time" must be present and stored as a Long, since a missing key yields null and the
        // cast throws.
        val lastUpdated : Long = firebaseDb.get("time") as Long

        if(firebaseDb.containsKey("showvideo")){
            var showVideo: Boolean = firebaseDb.get("showvideo") as Boolean
            AppSetting.setShowVideo(activity, showVideo)
        }

        if(firebaseDb.containsKey("showad")){
            var showAd: Boolean = firebaseDb.get("showad") as Boolean
            AppSetting.setShowAd(activity, showAd)

        }

        if(firebaseDb.containsKey("showimage")){
            var showImage: Boolean = firebaseDb.get("showimage") as Boolean
            AppSetting.setShowImage(activity, showImage)
        }
    }

    /**
     * Cancellation is ignored, and stored settings keep their previous values.
     */
    override fun onCancelled(databaseError: DatabaseError) {

    }
}
