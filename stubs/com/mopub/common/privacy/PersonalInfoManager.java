// Stand-in for the MoPub SDK's com.mopub.common.privacy.PersonalInfoManager (not served): it holds
// the consent state; no consent dialog is ever served.
package com.mopub.common.privacy;

import android.os.Handler;
import android.os.Looper;

import com.mopub.mobileads.MoPubErrorCode;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoManager {

    private final List<ConsentStatusChangeListener> mConsentStatusChangeListeners = new ArrayList<>();
    private ConsentStatus mConsentStatus = ConsentStatus.UNKNOWN;

    /**
     * Always false, and the dialog load always fails with NO_FILL, unlike the SDK, which offers
     * its consent dialog when consent is unknown and GDPR applies.
     */
    public boolean shouldShowConsentDialog() {
        return false;
    }

    public void loadConsentDialog(final ConsentDialogListener consentDialogListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                consentDialogListener.onConsentDialogLoadFailed(MoPubErrorCode.NO_FILL);
            }
        });
    }

    public boolean showConsentDialog() {
        return false;
    }

    public void subscribeConsentStatusChangeListener(ConsentStatusChangeListener consentStatusChangeListener) {
        mConsentStatusChangeListeners.add(consentStatusChangeListener);
    }

    /**
     * Only an explicit yes counts here; the SDK also allows collection where GDPR does not apply.
     */
    public boolean canCollectPersonalInformation() {
        return mConsentStatus == ConsentStatus.EXPLICIT_YES;
    }

    public void grantConsent() {
        setConsentStatus(ConsentStatus.EXPLICIT_YES);
    }

    public void revokeConsent() {
        setConsentStatus(ConsentStatus.EXPLICIT_NO);
    }

    private void setConsentStatus(ConsentStatus newConsentStatus) {
        ConsentStatus oldConsentStatus = mConsentStatus;
        mConsentStatus = newConsentStatus;
        if (oldConsentStatus == newConsentStatus) {
            return;
        }
        for (ConsentStatusChangeListener listener : new ArrayList<>(mConsentStatusChangeListeners)) {
            listener.onConsentStateChange(oldConsentStatus, newConsentStatus, canCollectPersonalInformation());
        }
    }
}
