package app.cache.recent;

public interface VideoResponseDao {
}
