/*
 * Toggles playback of the player's mediaPlayer and swaps the imgplay and imgpause icons over 200
 * ms, fading and shrinking one to zero while the other grows to full size.
 */
package app.events

import android.view.View
import android.widget.ImageView
import com.pritera.freewrestlingsongs.PlayerActivityKt
import com.pritera.freewrestlingsongs.R

class PlayPauseClickListener(private val playerActivity: PlayerActivityKt):View.OnClickListener {
    override fun onClick(view: View?) {
        // Pausing reveals imgpause and hides imgplay; the else branch does the reverse while
        // playback runs.
        if (playerActivity.mediaPlayer!!.isPlaying) {
            playerActivity.mediaPlayer!!.pause()
            playerActivity.findViewById<ImageView>(R.id.imgplay).animate().alpha(0f).scaleX(0f).scaleY(0f).setDuration(200)
            playerActivity.findViewById<ImageView>(R.id.imgpause).animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(200)

        } else {
            // Resuming schedules progressUpdater after updateIntervalMs; mediaPlayer and handler
            // must already be non-null, or the !! throws.
            playerActivity.handler!!
                .postDelayed(playerActivity.progressUpdater, playerActivity.updateIntervalMs)
            playerActivity.mediaPlayer!!.start()
            playerActivity.findViewById<ImageView>(R.id.imgplay).animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(200)
            playerActivity.findViewById<ImageView>(R.id.imgpause).animate().alpha(0f).scaleX(0f).scaleY(0f).setDuration(200)
        }
    }
}
