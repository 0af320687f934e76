/*
 * Provides the fullscreen completion and dismissal callbacks that MoPubAdHelper forwards to, with
 * each taking its listener (and reward) and returning without any effect.
 */
package ads.mopub.helpers

import com.mopub.common.MoPubReward
import com.mopub.mobileads.AdLifecycleListener.FullscreenInteractionListener

object FullscreenListenerStubs {
    fun onAdComplete( fullscreenInteractionListener: FullscreenInteractionListener, moPubReward: MoPubReward ) {

    }

    fun onAdDismissed( fullscreenInteractionListener: FullscreenInteractionListener ) {

    }
}
