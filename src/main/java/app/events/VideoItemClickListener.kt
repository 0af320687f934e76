/*
 * On a tap, the item at that adapter position supplies its videoId and title, which go into a
 * Bundle under "videoId" and "name" and are passed to launchWithRewardedVideo for PlayerViewKt.
 */
package app.events

import android.os.Bundle
import android.view.View
import app.ui.adapter.VideoAdapter2
import com.pritera.freewrestlingsongs.Activity_Video_Kt
import com.pritera.freewrestlingsongs.PlayerViewKt

class VideoItemClickListener(private val activity: Activity_Video_Kt) : VideoAdapter2.OnItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        val videoId = activity.videoAdapter!!.items[position].id.videoId
        val options = Bundle()
        options.putString("videoId", videoId)
        options.putString("name", activity.videoAdapter!!.items[position].snippet.title)
        activity.launchWithRewardedVideo(options, PlayerViewKt::class.java)
    }
}
