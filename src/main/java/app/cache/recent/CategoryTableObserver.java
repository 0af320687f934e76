/*
 * Forwards changes from Room's invalidation tracker to a CategoryLiveData: a change to any watched
 * table calls invalidate, so the list is queried again.
 */
package app.cache.recent;

import androidx.room.InvalidationTracker;

import androidx.annotation.NonNull;

import java.util.Set;

public class CategoryTableObserver extends InvalidationTracker.Observer {
    public final CategoryLiveData callback;

    public CategoryTableObserver(CategoryLiveData callback, String firstTable, String... rest) {
        super(firstTable, rest);
        this.callback = callback;
    }

    @Override
    public void onInvalidated(@NonNull Set<String> tables) {
        callback.invalidate();
    }
}
