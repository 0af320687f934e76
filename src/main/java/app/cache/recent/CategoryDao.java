package app.cache.recent;

public interface CategoryDao {
}
