package app.home

import androidx.lifecycle.Observer

class FavouriteListObserver<T>(val fragment: FavouriteFragment) : Observer<List<T>> {
    override fun onChanged(favoriteVideos: List<T>?) {
        val favouriteAdapter = fragment.favouriteAdapter!!
        favouriteAdapter.favorites = favoriteVideos
        favouriteAdapter.notifyDataSetChanged()
    }
}
