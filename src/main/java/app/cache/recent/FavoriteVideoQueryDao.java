/*
 * Declares operations on RecentVideo records: watch all of them as a LiveData list, look one up by
 * string id, insert, or update.
 */
package app.cache.recent;

import androidx.lifecycle.LiveData;

import com.pritera.freewrestlingsongs.Pojo.Recent.RecentVideo;

import java.util.List;

public interface FavoriteVideoQueryDao {
    LiveData<List<RecentVideo>> getAllRecent();

    RecentVideo getRecentVideoById(String id);

    void insertRecentVideo(RecentVideo video);

    void updateRecentVideo(RecentVideo video);
}
