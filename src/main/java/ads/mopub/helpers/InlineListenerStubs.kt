/*
 * Holds the four inline ad callbacks for collapse, expand, pause and resume of auto-refresh that
 * MoPubAdHelper forwards to, each taking the listener argument and returning without any effect.
 */
package ads.mopub.helpers

import com.mopub.mobileads.AdLifecycleListener.InlineInteractionListener

object InlineListenerStubs {
    fun onAdCollapsed( inlineInteractionListener: InlineInteractionListener ) {

    }

    fun onAdExpanded( inlineInteractionListener: InlineInteractionListener ) {

    }

    fun onAdPauseAutoRefresh( inlineInteractionListener: InlineInteractionListener ) {

    }

    fun onAdResumeAutoRefresh( inlineInteractionListener: InlineInteractionListener ) {

    }
}
