/*
 * Declares one operation: deleting every stored video response row.
 */
package app.cache.recent;

public interface VideoResponseDao {
    void deleteAll();
}
