package app.events

import android.os.Bundle
import android.view.View
import com.pritera.freewrestlingsongs.Activity_Video_Kt
import com.pritera.freewrestlingsongs.PlayerActivityKt

class ShareButtonListener(private val playerActivity: PlayerActivityKt) : View.OnClickListener {
    override fun onClick(view: View?) {
        PlayerActivityKt.headerText = "wwe " + playerActivity.currentVideo!!.q
        playerActivity.launchWithRewardedVideo(Bundle(), Activity_Video_Kt::class.java)
    }
}
