/*
 * Starts the player for a tapped favourite. The adapter's favourites are converted to videos, the
 * video at the tapped position goes into a Bundle as "data" with the whole list as "array", and
 * the host AdActivity opens PlayerActivityKt through launchActivityWithAd.
 */
package app.home

import android.view.View
import app.events.AdActivity as BaseActivityKt
import app.ui.adapter.FavoriteAdapter
import com.pritera.freewrestlingsongs.PlayerActivityKt
import android.os.Bundle

class FavouriteClickListener(val fragment: FavouriteFragment) : FavoriteAdapter.OnItemClickListener {
    override fun onItemClick(view: View?, position: Int) {


        // The tap position is used on the converted list, so the conversion must keep the
        // favourites' order and length for the index to point at the same item.
        val receiveVideos = BaseActivityKt.VideoConverter.convertToVideos(fragment.favouriteAdapter!!.favorites as ArrayList<Any>)
        val video = receiveVideos.get(position)
        val bundle = Bundle()
        bundle.putParcelable("data", video)
        bundle.putParcelableArrayList("array", receiveVideos)
        (fragment.activity as BaseActivityKt).launchActivityWithAd(bundle, PlayerActivityKt::class.java)

    }
}
