/*
 * Opens the player for a tapped row: the position indexes the adapter's visibleVideos, while the
 * bundle carries the tapped video under "data" and allVideos under "array".
 */
package app.home

import android.os.Bundle
import android.view.View
import app.events.AdActivity
import app.ui.adapter.SearchVideoAdapter
import com.pritera.freewrestlingsongs.PlayerActivityKt
import com.pritera.freewrestlingsongs.Pojo.FirebaseVideo.Video

class VideoClickListener(private val fragment: SongListFragment) :
    SearchVideoAdapter.OnItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        val videoAdapter = fragment.videoAdapter
        val visibleVideos = videoAdapter.visibleVideos
        val data = visibleVideos[position]
        // Rows that are not Video objects are ignored.
        if (data is Video) {
            // putParcelableArrayList takes an ArrayList, so allVideos must be one or this cast
            // throws.
            val allVideos = videoAdapter.allVideos as ArrayList<Video>
            val bundle = Bundle()
            bundle.putParcelable("data", data)
            bundle.putParcelableArrayList("array", allVideos)
            // The activity launches PlayerActivityKt with the bundle through launchActivityWithAd.
            val activity =
                fragment.activity as AdActivity?
            activity!!.launchActivityWithAd(
                bundle,
                PlayerActivityKt::class.java
            )
        }
    }
}
