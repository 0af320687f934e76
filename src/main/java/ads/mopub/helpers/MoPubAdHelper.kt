/*
 * Gives static access to a MoPubAd's AdViewController state, such as size, ad unit id, keywords,
 * location and local extras, and to its load and refresh controls. Every member first null-checks
 * adViewController, so with no controller getters fall back to 0, null or an empty map and setters
 * do nothing. The on* members pass the ad itself as the listener to the stub objects, which
 * requires MoPubAd to implement both interaction listener interfaces.
 */
package ads.mopub.helpers

import android.location.Location
import android.view.View
import com.mopub.common.MoPub
import com.mopub.common.MoPubReward
import com.mopub.mobileads.AdViewController
import com.mopub.mobileads.MoPubAd
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubView
import java.util.TreeMap

object MoPubAdHelper{
    fun getAdHeight( moPubAd: MoPubAd ): Int {
        return moPubAd.adViewController?.adHeight ?: 0
    }

    fun getAdUnitId( moPubAd: MoPubAd ): String? {
        return moPubAd.adViewController?.adUnitId
    }

    fun getAdWidth( moPubAd: MoPubAd ): Int {
        return moPubAd.adViewController?.adWidth ?: 0
    }

    fun getKeywords( moPubAd: MoPubAd ): String? {
        return moPubAd.adViewController?.keywords
    }

    /**
     * Returns a fresh TreeMap copy, so callers can't change the controller's map through it; a
     * null or absent map gives an empty one.
     */
    fun getLocalExtras( moPubAd: MoPubAd ): Map<Any, Any> {
        moPubAd.adViewController?.let {
            return if( it.mLocalExtras != null ) TreeMap( it.mLocalExtras ) else TreeMap()
        }
        return TreeMap()
    }

    fun getLocation( moPubAd: MoPubAd ): Location? {
        return moPubAd.adViewController?.location
    }

    /**
     * Returns null whenever MoPub reports that personal information can't be collected, even if
     * keywords are set.
     */
    fun getUserDataKeywords( moPubAd: MoPubAd ): String? {
        if (MoPub.canCollectPersonalInformation()) {
            return moPubAd.adViewController?.userDataKeywords
        }
        return null
    }

    fun loadAd( moPubAd: MoPubAd ) {
        moPubAd.adViewController?.let {
            // The requested size is stored before loadAd so the request uses the size resolved for
            // this ad.
            it.mRequestedAdSize = moPubAd.resolveAdSize()
            it.loadAd()
        }
    }

    fun loadFailUrl( moPubAd: MoPubAd, errorCode: MoPubErrorCode ): Boolean {
        return moPubAd.adViewController?.loadFailUrl( errorCode ) ?: false
    }

    fun pauseAutoRefresh( moPubAd: MoPubAd ) {
        moPubAd.adViewController?.setAutoRefreshStatus( false )
    }

    fun resumeAutoRefresh( moPubAd: MoPubAd ) {
        moPubAd.adViewController?.resumeRefresh()
    }

    /**
     * Only a controller whose own moPubAd is a MoPubView gets the view, and the swap is posted to
     * the controller's handler to run later rather than inline.
     */
    fun setAdContentView( moPubAd: MoPubAd, view: View ) {
        moPubAd.adViewController?.let {
            val currentAdActivity : MoPubAd? = it.moPubAd
            if( currentAdActivity is MoPubView ) {
                it.mHandler.post(AdContentViewRunnable(it, currentAdActivity, view))
            }
        }
    }

    fun setAdUnitId( moPubAd: MoPubAd, adUnitId: String ) {
        moPubAd.adViewController?.setAdUnitId( adUnitId )
    }

    fun setKeywords( moPubAd: MoPubAd, keywords: String? ) {
        moPubAd.adViewController?.setKeywords( keywords )
    }

    fun setLocalExtras( moPubAd: MoPubAd, localExtras: Map<*, *> ) {
        // Copying into a TreeMap sorts by key, so the keys must be mutually comparable or the copy
        // throws ClassCastException.
        moPubAd.adViewController?.mLocalExtras = TreeMap( localExtras )
    }

    fun setUserDataKeywords( moPubAd: MoPubAd, userDataKeywords: String? ) {
        moPubAd.adViewController?.setUserDataKeywords( userDataKeywords )
    }

    fun onAdCollapsed( moPubAd: MoPubAd ) {
        InlineListenerStubs.onAdCollapsed( moPubAd )
    }

    fun onAdComplete( moPubAd: MoPubAd, moPubReward: MoPubReward ) {
        FullscreenListenerStubs.onAdComplete( moPubAd, moPubReward )
    }

    fun onAdDismissed( moPubAd: MoPubAd ) {
        FullscreenListenerStubs.onAdDismissed( moPubAd )
    }

    fun onAdExpanded( moPubAd: MoPubAd ) {
        InlineListenerStubs.onAdExpanded( moPubAd )
    }

    fun onAdPauseAutoRefresh( moPubAd: MoPubAd ) {
        InlineListenerStubs.onAdPauseAutoRefresh( moPubAd )
    }

    fun onAdResumeAutoRefresh( moPubAd: MoPubAd ) {
        InlineListenerStubs.onAdResumeAutoRefresh( moPubAd )
    }
}
