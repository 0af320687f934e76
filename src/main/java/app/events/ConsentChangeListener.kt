/*
 * On each consent status change, asks the shared AdActivity.consentManager whether a consent
 * dialog is due. If so, it loads one, and ConsentDialogLoadListener shows it once loaded.
 */
package app.events

import com.mopub.common.privacy.ConsentStatus
import com.mopub.common.privacy.ConsentStatusChangeListener

 class ConsentChangeListener (private val activity: AdActivity) : ConsentStatusChangeListener{
    override fun onConsentStateChange(oldConsentStatus: ConsentStatus, newConsentStatus: ConsentStatus, canCollectPersonalInfo: Boolean) {
        if (AdActivity.consentManager != null) {
            if (AdActivity.consentManager!!.shouldShowConsentDialog()) {
                AdActivity.consentManager!!.loadConsentDialog(ConsentDialogLoadListener())
            }
        }
    }


}
