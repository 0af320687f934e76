package app.events

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util.AppConstants
import app.util.FileUtils
import com.pritera.freewrestlingsongs.Activity_Video_Kt

class RefreshListener(private val activity: Activity_Video_Kt) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        if (FileUtils.isNetworkAvailable(activity)) {
            activity.videoAdapter!!.items.clear()
            AppConstants.pageToken = ""
            activity.loadVideos()
        }
    }
}
