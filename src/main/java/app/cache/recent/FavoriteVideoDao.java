package app.cache.recent;

public interface FavoriteVideoDao {
}
