/*
 * Called once MoPub initialization finishes. It loads the consent dialog if the shared manager
 * says one is due, then loads the interstitial of the activity that started initialization.
 */
package app.events

import com.mopub.common.SdkInitializationListener

class SdkInitListener( private val activity: AdActivity): SdkInitializationListener{
    override fun onInitializationFinished() {
        if (AdActivity.consentManager != null) {
            if (AdActivity.consentManager!!.shouldShowConsentDialog()) {
                AdActivity.consentManager!!.loadConsentDialog(ConsentDialogLoadListener())
            }
        }
        // Nothing loads if that activity has no interstitial.
        activity.interstitialAd?.load()
    }
}
