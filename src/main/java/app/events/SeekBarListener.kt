/*
 * Seeks the player's mediaPlayer to the seek bar's progress, passing that value straight to seekTo
 * as a position in milliseconds.
 */
package app.events

import android.widget.SeekBar
import com.pritera.freewrestlingsongs.PlayerActivityKt

class SeekBarListener(private val playerActivity: PlayerActivityKt) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress changes made in code are skipped, so only user drags seek; a null mediaPlayer
        // is skipped as well.
        if(fromUser){
            playerActivity.mediaPlayer?.seekTo(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
