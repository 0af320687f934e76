/*
 * Toggles whether the player's current video is a favorite, treating the imgfav view's selected
 * state as the current status. The database work runs on a new thread, and only when it finishes
 * without an exception is the view's selected state flipped on the UI thread.
 */
package app.events

import android.view.View
import android.widget.ImageView
import com.pritera.freewrestlingsongs.PlayerActivityKt
import com.pritera.freewrestlingsongs.Pojo.Favorite.FavoriteVideo
import com.pritera.freewrestlingsongs.R
import com.google.gson.Gson

class FavoriteClickListener(private val playerActivity: PlayerActivityKt):View.OnClickListener {
    override fun onClick(view: View?) {
        // Each click starts its own thread so the database calls stay off the main thread.
        val myThread = Thread(Runnable {
            if (!playerActivity.findViewById<ImageView>(R.id.imgfav).isSelected) {
                // Converts the video to a FavoriteVideo by a JSON round trip, so fields with
                // matching names carry over; the result is kept in currentFavorite for a later
                // removal.
                val gson = Gson()
                val videoObject: String = gson.toJson(playerActivity.video)
                playerActivity.currentFavorite =
                    gson.fromJson(
                        videoObject,
                        FavoriteVideo::class.java
                    )
                playerActivity.categoryDatabase.favoriteVideoDao()
                    .addToFavorite(playerActivity.currentFavorite)
            } else {
                try {
                    // Looks the stored row up again by currentFavorite's id before removing it; a
                    // null currentFavorite makes the !! throw, which the catch below handles.
                    playerActivity.currentFavorite =
                        playerActivity.categoryDatabase.favoriteVideoDao()
                            .findFavoriteById(playerActivity.currentFavorite!!.id)
                    playerActivity.categoryDatabase.favoriteVideoDao()
                        .removeFavorite(playerActivity.currentFavorite)

                } catch (e: Exception) {
                    e.printStackTrace()
                    // Returning here skips the UI-thread toggle, leaving the icon as it was.
                    return@Runnable
                }
            }
            playerActivity.runOnUiThread(Runnable {
                playerActivity.findViewById<ImageView>(R.id.imgfav)
                    .setSelected(!playerActivity.findViewById<ImageView>(R.id.imgfav).isSelected())
            })
        })
        myThread.start()
    }
}
