package ads.mopub.helpers

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.mopub.mobileads.AdViewController
import com.mopub.mobileads.MoPubView

/**
 * Makes the view the MoPubView's only child, centered; sized to the ad's width and height in dips
 * when the controller knows them, else wrapping its content.
 */
class AdContentViewRunnable(private val controller: AdViewController, private val moPubView: MoPubView, private val view: View) : Runnable {
    override fun run() {
        moPubView.removeAllViews()
        moPubView.addView(view, layoutParams())
    }

    private fun layoutParams(): FrameLayout.LayoutParams {
        val width = controller.adWidth
        val height = controller.adHeight
        if (width > 0 && height > 0) {
            val metrics = moPubView.resources.displayMetrics
            return FrameLayout.LayoutParams(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width.toFloat(), metrics).toInt(),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height.toFloat(), metrics).toInt(),
                Gravity.CENTER)
        }
        return FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
    }
}
