/*
 * A Runnable that updates the given song's stored row through the activity's category DAO, cast to
 * VideoDao.
 */
package app.events

import app.cache.recent.VideoDao
import com.pritera.freewrestlingsongs.Pojo.FirebaseVideo.Video

class VideoUpdateTask(private val activity: AdActivity, private val video: Video) : Runnable {
    override fun run() {

        (activity.categoryDatabase.categoryQueryDao() as VideoDao).update(video)

    }
}
