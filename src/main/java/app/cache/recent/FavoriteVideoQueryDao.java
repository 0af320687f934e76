package app.cache.recent;

public interface FavoriteVideoQueryDao {
}
