/*
 * Opens the player for a tapped featured video through HomeFragment.openPlayer and passes the
 * featured adapter's whole list along with it.
 */
package app.home

import android.view.View
import com.pritera.freewrestlingsongs.Pojo.FirebaseVideo.Video
import app.ui.adapter.VideoAdapter
import java.util.ArrayList

class HighlightVideoClickListener(val fragment: HomeFragment) : VideoAdapter.OnItemClickListener {
    override fun onItemClick(view: View?, position: Int) {

        val data = fragment.featuredAdapter!!.videos.get(position)
        // Items that are not a Video are ignored, so tapping one does nothing.
        if (data is Video){
            fragment.openPlayer(data,fragment.featuredAdapter!!.videos as ArrayList<Video>)
        }
    }

}
