package app.events

import android.content.Context
import android.text.TextUtils
import app.events.callback.CategoryCallback
import app.util.AppConstants
import com.pritera.freewrestlingsongs.Main2Activity
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError

class ConfigDataListener(private val activity: Main2Activity) : CategoryCallback {
    override fun onDataChange(dataSnapshot: DataSnapshot) {
        val map = dataSnapshot.value as HashMap<String, Any>?
        val time_stamp = map!!["time"] as Long
        if (map.containsKey("showvideo")) {
            val showHead = map["showvideo"] as Boolean
            b.x.a.h(activity, showHead)
        }
        if (map.containsKey("showad")) {
            val showAd = map["showad"] as Boolean
            b.x.a.g(activity, showAd)
        }
        if (map.containsKey("showimage")) {
            val showImage = map["showimage"] as Boolean
            b.x.a.k(activity, showImage)
        }
        if (map.containsKey("api_keys")) {
            val keys = map["api_keys"] as String?
            AppConstants.apiKeys.clear()
            AppConstants.apiKeys.addAll(keys!!.split(","))
            AppConstants.apiKeys.size
        }
        val newTimeStamp = "" + time_stamp
        if (!TextUtils.isEmpty(newTimeStamp)) {
            activity.firebaseNode = newTimeStamp
            val oldTimeStamp = AppConstants.pageToken
            b.x.a.e = activity.getSharedPreferences("PriteRa", Context.MODE_PRIVATE)
            val str_bktimestamp = b.x.a.e.getString("Timestamp", "")
            b.x.a.e = activity.getSharedPreferences("PriteRa", Context.MODE_PRIVATE)
            b.x.a.f = b.x.a.e.edit()
            b.x.a.f.putString("Timestamp", newTimeStamp)
            b.x.a.f.commit()
            if (activity.videos == null || activity.videos!!.size == 0) {
                activity.syncDatabaseAndFirebase()
            } else if (!TextUtils.isEmpty(str_bktimestamp)) {
                if (!c.d.a.c.a.s(str_bktimestamp, newTimeStamp, true)) {
                    activity.syncDatabaseAndFirebase()
                }
            } else {
                activity.syncDatabaseAndFirebase()
            }
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {}
}
