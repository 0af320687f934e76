package app.events

import app.cache.recent.VideoDao
import com.pritera.freewrestlingsongs.Main2Activity

class RecentListSaveTask(private val activity: Main2Activity) : Runnable {
    override fun run() {
        (activity.categoryDatabase!!.categoryQueryDao() as VideoDao).insert(activity.videos)
      }
}
