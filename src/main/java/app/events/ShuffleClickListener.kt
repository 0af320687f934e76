/*
 * Mirrors RepeatClickListener. It toggles shuffle, turns repeat off if it was on, saves both flags
 * through AppSetting and refreshes the toggle icons, leaving at most one mode enabled.
 */
package app.events

import android.view.View
import app.settings.AppSetting
import com.pritera.freewrestlingsongs.PlayerActivityKt

class ShuffleClickListener(private var playerActivity: PlayerActivityKt) : View.OnClickListener{

    override fun onClick(v: View?) {

        playerActivity?.shuffleEnabled = !playerActivity!!.shuffleEnabled
        if(playerActivity!!.repeatEnabled)
        {
            // Only reached while repeat is on, so this always clears it.
            playerActivity?.repeatEnabled = !playerActivity!!.repeatEnabled;
            AppSetting.setRepeat(playerActivity!!, playerActivity!!.repeatEnabled)
        }

        AppSetting.setShuffle(playerActivity!!, playerActivity!!.shuffleEnabled)

        playerActivity!!.updateToggleIcons()
    }
}
