/*
 * Shows the consent dialog as soon as the shared manager has loaded it. A failed load is ignored,
 * so no dialog appears until a later load request.
 */
package app.events

import com.mopub.common.privacy.ConsentDialogListener
import com.mopub.mobileads.MoPubErrorCode

class ConsentDialogLoadListener :  ConsentDialogListener{
    override fun onConsentDialogLoaded() {
        if (AdActivity.consentManager != null) {
            AdActivity.consentManager!!.showConsentDialog()
        }
    }

    override fun onConsentDialogLoadFailed(moPubErrorCode: MoPubErrorCode) {
    }
}
