/*
 * Splits each new video list into popular and featured lists for HomeFragment's two adapters. It
 * also ends any swipe-refresh spinner and hides the progress bar once data arrives.
 */
package app.home

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pritera.freewrestlingsongs.Pojo.FirebaseVideo.Video
import com.pritera.freewrestlingsongs.R
import java.util.ArrayList

class VideoListObserver<T>(val fragment: HomeFragment) : Observer<List<T>> {
    override fun onChanged(videos: List<T>?) {
        // The refresh spinner stops on every result, even a null or empty one.
        fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
        // For a null or empty list, the progress bar stays visible and both adapters keep their
        // old data.
        if (videos != null && videos.size > 0) {

            fragment.requireView().findViewById<ProgressBar>(R.id.prg).visibility = View.GONE

            val popular = ArrayList<Video>()
            val featured = ArrayList<Video>()
            // A video can land in both lists. One with isFamous and isFeatured both true goes into
            // popular and featured, and one with neither is dropped.
            for (item in videos) {
                // Every item must be a Video, or this cast throws.
                val video = item as Video
                if (video.isFamous) {
                    popular.add(video)
                }
                if (video.isFeatured) {
                    featured.add(video)
                }
            }
            // Each adapter gets a freshly built list and a full redraw.
            val popularAdapter = fragment.popularAdapter!!
            popularAdapter.videos = popular
            popularAdapter.notifyDataSetChanged()
            val featuredAdapter = fragment.featuredAdapter!!
            featuredAdapter.videos = featured
            featuredAdapter.notifyDataSetChanged()

        }
    }
}
