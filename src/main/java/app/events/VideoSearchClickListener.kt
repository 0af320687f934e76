/*
 * On click, sets PlayerActivityKt's shared headertxt to "wwe " plus the current video's
 * originalName. It then passes an empty bundle and Activity_Video_Kt to launchWithRewardedVideo.
 */
package app.events

import android.os.Bundle
import android.view.View
import com.pritera.freewrestlingsongs.Activity_Video_Kt
import com.pritera.freewrestlingsongs.PlayerActivityKt

class VideoSearchClickListener(private val playerActivity: PlayerActivityKt) : View.OnClickListener {
    override fun onClick(view: View?) {
        PlayerActivityKt.headertxt = "wwe " + playerActivity.video!!.originalName
        playerActivity.launchWithRewardedVideo(Bundle(), Activity_Video_Kt::class.java)
    }
}
