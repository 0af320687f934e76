/*
 * Opens the player for a tapped recent video. The recent adapter's list is converted to videos
 * first, and openPlayer gets both the tapped video and the whole converted list.
 */
package app.home

import android.view.View
import app.events.AdActivity as BaseActivityKt
import app.ui.adapter.RecentVideoAdapter
import java.util.ArrayList

class RecentVideoClickListener(val fragment: HomeFragment) : RecentVideoAdapter.OnItemClickListener {


    override fun onItemClick(view: View?, position: Int) {
        val receiveVideos = BaseActivityKt.VideoConverter.convertToVideos(fragment.recentAdapter!!.recentVideos as ArrayList<Any>)
        // The position indexes the converted list, which relies on the conversion keeping the
        // recent list's order.
        val data = receiveVideos.get(position)
        fragment.openPlayer(data,receiveVideos)
    }
}
