/*
 * Applies each list the video query emits: it stops the pull-to-refresh spinner, hides the loading
 * bar once at least one video exists, sets the adapter's mode flag from categoryId, sorts and
 * redraws. It reads the fragment's view and videoAdapter on every emission.
 */
package app.home

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.StringUtils
import com.pritera.freewrestlingsongs.R
import com.pritera.freewrestlingsongs.Pojo.FirebaseVideo.Video
import java.util.Collections

class SongListObserver(private val fragment: SongListFragment, private val categoryId: String) :
    Observer<List<Video?>?> {
    override fun onChanged(videos: List<Video?>?) {
        val it = fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        it.isRefreshing = false
        // An empty list leaves the progress bar showing.
        if (videos != null && videos.size > 0) {
            val prg = fragment.requireView().findViewById<ProgressBar>(R.id.prg)
            prg.visibility =
                View.GONE
        }
        val videoAdapter = fragment.videoAdapter
        // All five flags are cleared first so at most one is true; an id outside "0" to "4" leaves
        // all false.
        videoAdapter.categoryMode = false
        videoAdapter.maleMode = false
        videoAdapter.femaleMode = false
        videoAdapter.wrestleManiaMode = false
        videoAdapter.legendMode = false
        if (StringUtils.equals(categoryId, "0", true)) {
            videoAdapter.categoryMode = true
        } else if (StringUtils.equals(categoryId, "1", true)) {
            videoAdapter.maleMode = true
        } else if (StringUtils.equals(categoryId, "2", true)) {
            videoAdapter.femaleMode = true
        } else if (StringUtils.equals(categoryId, "3", true)) {
            videoAdapter.wrestleManiaMode = true
        } else if (StringUtils.equals(categoryId, "4", true)) {
            videoAdapter.legendMode = true
        }

        // Sorts in place by ascending priority, e.g. priorities 10, 2, 5 become 2, 5, 10; that
        // same list object then becomes both allVideos and visibleVideos.
        Collections.sort(videos!!, VideoIdComparator);

        videoAdapter.allVideos = videos
        videoAdapter.visibleVideos = videos
        videoAdapter.notifyDataSetChanged()
    }
}
