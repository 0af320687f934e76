/*
 * Sets the banner's layout to GONE when a banner ad fails to load, so it takes no space; receiving
 * and clicking an ad change nothing.
 */
package app.events

import android.view.View
import android.widget.RelativeLayout
import com.startapp.android.publish.ads.banner.BannerListener

class BannerVisibilityListener(private val layout: RelativeLayout) : BannerListener {
    override fun onReceiveAd(banner: View) {
    }

    override fun onFailedToReceiveAd(banner: View) {
        layout.visibility = View.GONE
    }

    override fun onClick(banner: View) {
    }
}
