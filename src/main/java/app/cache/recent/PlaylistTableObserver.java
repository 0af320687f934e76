/*
 * Links Room's invalidation tracker to any ComputableLiveData: when one of the watched tables
 * changes, invalidate is called and the live data recomputes its value.
 */
package app.cache.recent;

import androidx.lifecycle.ComputableLiveData;
import androidx.room.InvalidationTracker;

import androidx.annotation.NonNull;

import java.util.Set;

public class PlaylistTableObserver extends InvalidationTracker.Observer {

    public final ComputableLiveData<?> callback;

    public PlaylistTableObserver(ComputableLiveData<?> callback, String firstTable, String... rest) {
        super(firstTable, rest);
        this.callback = callback;
    }

    @Override
    public void onInvalidated(@NonNull Set<String> tables) {
        callback.invalidate();
    }
}
