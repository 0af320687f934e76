/*
 * Replaces the favourite adapter's list with each new LiveData result and redraws every row.
 */
package app.home

import androidx.lifecycle.Observer
import com.pritera.freewrestlingsongs.Pojo.Favorite.FavoriteVideo

class FavouriteListObserver<T>(val fragment: FavouriteFragment) : Observer<List<T>> {
    override fun onChanged(favoriteVideos: List<T>?) {
        val favouriteAdapter = fragment.favouriteAdapter!!
        // This unchecked cast assumes every element is a FavoriteVideo. A null result is passed
        // through as null.
        favouriteAdapter.favorites = favoriteVideos as List<FavoriteVideo>?
        favouriteAdapter.notifyDataSetChanged()
    }
}
