/*
 * On pull-to-refresh, clears the adapter's items, resets the shared page token and reloads videos
 * when the network is connected.
 */
package app.events

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.listeners.state.AppConstants
import app.listeners.state.FileUtils
import com.pritera.freewrestlingsongs.Activity_Video_Kt
import com.pritera.freewrestlingsongs.R

class RefreshListener(private val activity: Activity_Video_Kt) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // With no connection nothing is loaded, so the spinner is switched off at once instead.
        if (FileUtils.isNetworkConnected(activity)) {
            activity.videoAdapter!!.items.clear()
            activity.videoAdapter!!.notifyDataSetChanged()
            AppConstants.pageToken = ""
            activity.loadVideos()
        }
        else activity.findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
    }
}
