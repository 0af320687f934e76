package app.events

import com.pritera.freewrestlingsongs.Main2Activity

class RecentListSaveTask(private val activity: Main2Activity) : Runnable {
    // The list the listener has just read: the table's observer may replace activity.videos
    // (with the emptied table) before this thread runs.
    private val videos = activity.videos

    override fun run() {
        activity.categoryDatabase.categoryQueryDao().insert(videos)
      }
}
