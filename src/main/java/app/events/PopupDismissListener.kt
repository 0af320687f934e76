/*
 * When the popup closes, fades the rldimed layout to transparent over 300 ms and only then sets it
 * to GONE, so the fade stays visible before the layout stops drawing.
 */
package app.events

import android.animation.Animator
import android.view.View
import android.widget.PopupWindow
import android.widget.RelativeLayout
import com.pritera.freewrestlingsongs.CategoryWiseListActivityKt
import com.pritera.freewrestlingsongs.R

class PopupDismissListener(private val activity: CategoryWiseListActivityKt) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        activity.findViewById<RelativeLayout>(R.id.rldimed).animate().setDuration(300L).alpha(0f).
            setListener(object: Animator.AnimatorListener{
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Alpha is left at 0 here, so showing this layout again requires resetting
                    // both its visibility and its alpha.
                    activity.findViewById<RelativeLayout>(R.id.rldimed).visibility = View.GONE

                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })    }
}
