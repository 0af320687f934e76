/*
 * Advances playback when the next button is tapped. It picks the next playlist index, which is
 * random when shuffle is on and otherwise current plus one, then loads that entry and starts a 150
 * ms shrink animation on the next icon. The animation is handed to NextButtonAnimationListener.
 * Any exception is printed and swallowed.
 */
package app.events

import android.view.View
import android.widget.ImageView
import com.pritera.freewrestlingsongs.PlayerActivityKt
import com.pritera.freewrestlingsongs.R
import java.util.Random

class NextClickListener(private var playerActivity: PlayerActivityKt) : View.OnClickListener{

    override fun onClick(v: View?) {
        try {
            // If it's the last song, it should do nothing
            var index : Int = playerActivity!!.currentIndex
            var playlist = playerActivity?.playlist
            // With shuffle on there is no last song: any entry may be picked next.
            if((index < playlist!!.size - 1 || playerActivity!!.shuffleEnabled) && playlist.size > 0){
                if(playerActivity!!.shuffleEnabled) {
                    var random: Random = Random()
                    // The bound is exclusive, giving 0 to size-1, and can return the current index
                    // again.
                    playerActivity!!.currentIndex = random.nextInt(playerActivity!!.playlist!!.size)
                }
                else{
                    playerActivity!!.currentIndex++
                }

                playerActivity?.loadVideo(playerActivity?.playlist!![playerActivity?.currentIndex!!])

                var imgNext : ImageView = playerActivity!!.findViewById<View>(R.id.imgNext) as ImageView
                // Scales the icon to half size on both axes.
                imgNext.animate().setDuration(150).scaleX(0.5f).scaleY(0.5f)
                    .setListener(NextButtonAnimationListener(playerActivity!!))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
