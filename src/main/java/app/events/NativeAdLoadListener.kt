/*
 * Receives the native ad requested after a MoPub banner fails and puts it into the given
 * RelativeLayout, replacing all its children. If the native request fails too, a StartApp banner
 * takes the layout's place instead. Both paths clear the layout first, so only one ad view
 * remains, and the failed MoPubView is removed as well.
 */
package app.events

import android.view.View
import android.widget.RelativeLayout
import com.mopub.nativeads.MoPubNative
import com.mopub.nativeads.NativeAd
import com.mopub.nativeads.NativeErrorCode
import com.startapp.android.publish.ads.banner.Banner

class NativeAdLoadListener ( private val activity: AdActivity, private val layout: RelativeLayout): MoPubNative.MoPubNativeNetworkListener{

    override fun onNativeLoad(ad: NativeAd?) {
        layout.removeAllViews()
        val view =ad!!.createAdView(activity.baseContext,layout)
        ad.prepare(view)
        ad.renderAdView(view)
        layout.addView(view)
    }

    override fun onNativeFail(errorCode: NativeErrorCode?) {
        val banner = Banner(activity, BannerVisibilityListener(layout))

        // The StartApp banner keeps its own size and is centred horizontally in the layout.
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)

        layout.removeAllViews()
        layout.addView(banner, params)
    }

}
