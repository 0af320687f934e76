/*
 * When an ad finishes loading, shows it through the host's startAppAd and then calls
 * launchActivity with the stored extras and targetActivity once the ad is hidden or fails to
 * display. A failed load calls launchActivityWithAd with the same arguments instead.
 */
package app.events

import android.os.Bundle
import com.startapp.android.publish.adsCommon.Ad
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener

class AdResultListener(
    private val host: AdActivity,
    private val extras: Bundle,
    private val targetActivity: Class<*>
) : AdEventListener {

    override fun onReceiveAd(ad: Ad) {
        host.startAppAd.showAd(object : AdDisplayListener {
            override fun adHidden(ad: Ad) {
                host.launchActivity(extras, targetActivity)
            }

            override fun adDisplayed(ad: Ad) {
            }

            override fun adClicked(ad: Ad) {
            }

            // Launches the same way as adHidden, so moving on does not depend on the ad actually
            // being shown.
            override fun adNotDisplayed(ad: Ad) {
                host.launchActivity(extras, targetActivity)
            }
        })
    }

    override fun onFailedToReceiveAd(ad: Ad) {
        host.launchActivityWithAd(extras,targetActivity)
    }
}
