/*
 * Applies the remote configuration read from Firebase: optional flags are stored through
 * AppSetting, the API key list is replaced, and the config's time value becomes the activity's
 * firebaseNode and the stored Timestamp. It then decides whether to call syncDatabaseAndFirebase
 * by comparing that value with the one stored before this read.
 */
package app.events

import android.content.Context
import android.text.TextUtils
import app.events.callback.CategoryCallback
import app.settings.AppSetting
import app.listeners.state.AppConstants
import com.pritera.freewrestlingsongs.Main2Activity
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError

class ConfigDataListener(private val activity: Main2Activity) : CategoryCallback {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        val map = dataSnapshot.value as HashMap<String, Any>?
        val time_stamp = map!!["time"] as Long
        if (map.containsKey("showvideo")) {
            val showVideo = map["showvideo"] as Boolean
            AppSetting.setShowVideo(activity, showVideo)
        }
        if (map.containsKey("showad")) {
            val showAd = map["showad"] as Boolean
            AppSetting.setShowAd(activity, showAd)
        }
        if (map.containsKey("showimage")) {
            val showImage = map["showimage"] as Boolean
            AppSetting.setShowImage(activity, showImage)
        }
        if (map.containsKey("api_keys")) {
            val keys = map["api_keys"] as String?
            AppConstants.apiKeys.clear()
            // The comma-separated text replaces all keys, with no trimming, so "a, b" gives "a"
            // and " b".
            AppConstants.apiKeys.addAll(keys!!.split(","))
        }
        val newTimeStamp = "" + time_stamp
        if (!TextUtils.isEmpty(newTimeStamp)) {
            activity.firebaseNode = newTimeStamp
            AppSetting.preferences = activity.getSharedPreferences("PriteRa", Context.MODE_PRIVATE)
            // The old value is read before it is overwritten below; otherwise the comparison would
            // always match.
            val storedTimeStamp = AppSetting.preferences.getString("Timestamp", "")
            AppSetting.preferences = activity.getSharedPreferences("PriteRa", Context.MODE_PRIVATE)
            AppSetting.editor = AppSetting.preferences.edit()
            AppSetting.editor.putString("Timestamp", newTimeStamp)
            AppSetting.editor.commit()
            // Sync when no videos are loaded, when nothing was stored, or when the stored value
            // differs ignoring case: stored 100 and new 101 syncs, while stored 100 and new 100
            // with videos loaded does not.
            if (activity.videos == null || activity.videos!!.size == 0) {
                activity.syncDatabaseAndFirebase()
            } else if (!TextUtils.isEmpty(storedTimeStamp)) {
                if (!storedTimeStamp.equals(newTimeStamp, ignoreCase = true)) {
                    activity.syncDatabaseAndFirebase()
                }
            } else {
                activity.syncDatabaseAndFirebase()
            }
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {}
}
