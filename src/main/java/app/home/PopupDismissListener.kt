/*
 * When the add popup closes, fades the dim overlay from its current alpha to transparent over 300
 * ms, and only then sets it GONE so it stops catching taps. It looks the overlay up through
 * requireView each time, so the fragment's view must still exist when the popup closes and when
 * the fade ends.
 */
package app.home

import android.animation.Animator
import android.view.View
import android.widget.PopupWindow
import android.widget.RelativeLayout
import com.pritera.freewrestlingsongs.R

class PopupDismissListener(private val host: SongListFragment) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        host.requireView().findViewById<RelativeLayout>(R.id.rldimed).animate()
            .setDuration(300).alpha(0f)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    host.requireView().findViewById<RelativeLayout>(R.id.rldimed)
                        .visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
    }
}
