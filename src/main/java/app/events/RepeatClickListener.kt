/*
 * Toggles repeat on each click and, if shuffle was on, turns shuffle off, so after a click at most
 * one of the two is enabled. Both flags are saved through AppSetting and the toggle icons are
 * redrawn.
 */
package app.events

import android.view.View
import app.settings.AppSetting
import com.pritera.freewrestlingsongs.PlayerActivityKt

class RepeatClickListener(private var playerActivity: PlayerActivityKt) : View.OnClickListener{

    override fun onClick(v: View?) {

        playerActivity?.repeatEnabled = !playerActivity!!.repeatEnabled
        if(playerActivity!!.shuffleEnabled)
        {
            // Reached only when shuffle is true, so the negation always sets it false.
            playerActivity?.shuffleEnabled = !playerActivity!!.shuffleEnabled
            AppSetting.setShuffle(playerActivity!!, playerActivity!!.shuffleEnabled)
        }

        AppSetting.setRepeat(playerActivity!!, playerActivity!!.repeatEnabled)

        playerActivity!!.updateToggleIcons()
    }
}
