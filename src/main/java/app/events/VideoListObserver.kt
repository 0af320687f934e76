/*
 * Hands each emitted value to the activity as its videos; the value must be an ArrayList, or the
 * cast throws.
 */
package app.events

import androidx.lifecycle.Observer
import com.pritera.freewrestlingsongs.Main2Activity
import com.pritera.freewrestlingsongs.Pojo.FirebaseVideo.Video

class VideoListObserver<T>(private val activity: Main2Activity) : Observer<T> {
    override fun onChanged(videosT :T) {
        val videos = videosT as ArrayList<Video>
        activity.videos = videos
    }
}
