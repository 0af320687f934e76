/*
 * Returns imgprevious to full size after its press animation ends with a 150 ms scale to 1. The
 * follow-up animation carries the nested NoOpListener, which replaces this listener on the view's
 * animator, so its end does not run this method again.
 */
package app.events

import android.animation.Animator
import android.widget.ImageView
import com.pritera.freewrestlingsongs.PlayerActivityKt
import com.pritera.freewrestlingsongs.R

class PreviousButtonAnimationListener(private val playerActivity:PlayerActivityKt):Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        playerActivity.findViewById<ImageView>(R.id.imgprevious).animate().setDuration(150).scaleX(1f).scaleY(1f).setListener(NoOpListener())
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

    /**
     * Does nothing, and is set only so the restoring animation triggers no further work.
     */
    internal class NoOpListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {

        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    }
}
