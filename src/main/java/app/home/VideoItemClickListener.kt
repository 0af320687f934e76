/*
 * Opens the player for a tapped popular video through HomeFragment.openPlayer and passes the
 * popular adapter's full list as the playlist.
 */
package app.home

import android.view.View
import com.pritera.freewrestlingsongs.Pojo.FirebaseVideo.Video
import app.ui.adapter.PopularVideoAdapter
import java.util.ArrayList

class VideoItemClickListener(val fragment: HomeFragment) : PopularVideoAdapter.OnItemClickListener {
    override fun onItemClick(view: View?, position: Int) {

        val data = fragment.popularAdapter!!.videos[position]
        // Items that are not a Video are skipped, so tapping one opens nothing.
        if (data is Video) {
            fragment.openPlayer(data,fragment.popularAdapter!!.videos as ArrayList<Video>)
        }


    }
}
