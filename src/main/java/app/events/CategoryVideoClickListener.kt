/*
 * On a tap in the category list, puts the tapped song under "data" and the adapter's allVideos
 * under "array" in a bundle. It then passes the bundle with PlayerActivityKt to the activity's
 * launchWithRewardedVideo.
 */
package app.events

import android.os.Bundle
import android.view.View
import app.ui.adapter.SearchVideoAdapter
import com.pritera.freewrestlingsongs.CategoryWiseListActivityKt
import com.pritera.freewrestlingsongs.PlayerActivityKt
import com.pritera.freewrestlingsongs.Pojo.FirebaseVideo.Video

class CategoryVideoClickListener(private val activity: CategoryWiseListActivityKt) : SearchVideoAdapter.OnItemClickListener {
    override fun onItemClick(view: View?, position: Int) {
        // position indexes visibleVideos; an item there that is not a Video is ignored.
        if (activity.categoryAdapter!!.visibleVideos!![position] is Video) {
            val clickedVideo = activity.categoryAdapter!!.visibleVideos!![position] as Video?
            val allVideos = activity.categoryAdapter!!.allVideos as ArrayList<Video>
            val bundle = Bundle()
            bundle.putParcelable("data", clickedVideo)
            bundle.putParcelableArrayList("array", allVideos)

            activity.launchWithRewardedVideo(bundle,PlayerActivityKt::class.java)
        }
    }
}
