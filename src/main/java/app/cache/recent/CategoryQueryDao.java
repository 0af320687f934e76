package app.cache.recent;

public interface CategoryQueryDao {
}
