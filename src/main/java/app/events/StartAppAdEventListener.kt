/*
 * Fallback that launchActivityWithAd uses when no MoPub interstitial is ready. When StartApp
 * delivers an ad, it is shown and the target activity starts after the ad is hidden or fails to
 * display. When no ad arrives, the activity starts at once. Every outcome this listener receives
 * ends in navigation.
 */
package app.events

import android.os.Bundle
import com.startapp.android.publish.adsCommon.Ad
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener

class StartAppAdEventListener(private val activity: AdActivity, private val bundle: Bundle, private val cls: Class<*>) : AdEventListener {

    override fun onFailedToReceiveAd(ad: Ad?) {
        activity.launchActivity(bundle, cls)
    }

    override fun onReceiveAd(ad: Ad?) {
        activity.startAppAd.showAd(object : AdDisplayListener {
            override fun adHidden(ad: Ad?) {
                activity.launchActivity(bundle, cls)
            }

            override fun adDisplayed(ad: Ad?) {

            }

            override fun adClicked(ad: Ad?) {

            }

            override fun adNotDisplayed(ad: Ad?) {
                activity.launchActivity(bundle, cls)
            }
        })
    }


}
