/*
 * Declares favorite video storage: add one, remove one, or look one up by id.
 */
package app.cache.recent;

import com.pritera.freewrestlingsongs.Pojo.Favorite.FavoriteVideo;

public interface FavoriteVideoDao {
    void addToFavorite(FavoriteVideo video);

    void removeFavorite(FavoriteVideo video);

    FavoriteVideo findFavoriteById(String id);
}
