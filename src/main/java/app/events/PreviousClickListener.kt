/*
 * Moves the player to the previous playlist entry, or to a random one when shuffle is on, and
 * loads it through loadVideo. It then shrinks imgprevious, and that animation's listener grows the
 * button back.
 */
package app.events

import android.view.View
import android.widget.ImageView
import com.pritera.freewrestlingsongs.PlayerActivityKt
import com.pritera.freewrestlingsongs.R
import java.util.Random

class PreviousClickListener(private val playerActivity: PlayerActivityKt):View.OnClickListener {
    override fun onClick(view: View?) {
        // At index 0 without shuffle, a click does nothing; with shuffle, any non-empty playlist
        // proceeds.
        if (playerActivity.currentIndex > 0 || playerActivity.shuffleEnabled) {
            val playList = playerActivity.playlist
            if (playList != null) {
                if (playList.size > 0) {
                    if (playerActivity.shuffleEnabled) {
                        val rand = Random()
                        // nextInt(size) returns 0 to size-1 and may pick the current index again;
                        // for example, size 5 gives 0 to 4.
                        val currentVideoIndex = rand.nextInt(playList!!.size)
                        playerActivity.currentIndex = currentVideoIndex
                    } else {
                        // The guard above ensures currentIndex > 0 here, so index 3 becomes 2 and
                        // the index never goes below 0.
                        playerActivity.currentIndex = playerActivity.currentIndex - 1
                    }

                val video = playList!![playerActivity.currentIndex]
                playerActivity.loadVideo(video)



                // Shrinks the button to half size over 150 ms; PreviousButtonAnimationListener
                // restores scale 1 when it ends.
                playerActivity.findViewById<ImageView>(R.id.imgprevious).animate().setDuration(150).scaleX(.5f).scaleY(.5f)
                    .setListener( PreviousButtonAnimationListener(playerActivity))
            }
            }
        }
    }
}
