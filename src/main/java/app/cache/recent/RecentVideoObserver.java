/*
 * Connects Room's invalidation tracker to RecentVideoLiveData: a change to any watched table
 * invalidates the owner, which then recomputes its list.
 */
package app.cache.recent;

import androidx.room.InvalidationTracker;

import java.util.Set;

public class RecentVideoObserver extends InvalidationTracker.Observer {
    public final RecentVideoLiveData owner;

    public RecentVideoObserver(RecentVideoLiveData weakContent, String firstTable, String... rest) {
        super(firstTable, rest);
        this.owner = weakContent;
    }

    @Override
    public void onInvalidated(Set<String> tables) {

        owner.invalidate();


    }

}
