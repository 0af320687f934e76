package app.events

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.listeners.state.AppConstants
import app.listeners.state.FileUtils
import com.pritera.freewrestlingsongs.Activity_Video_Kt

class RefreshListener(private val activity: Activity_Video_Kt) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        if (FileUtils.isNetworkConnected(activity)) {
            activity.videoAdapter!!.items.clear()
            AppConstants.pageToken = ""
            activity.loadVideos()
        }
    }
}
