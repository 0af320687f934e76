/*
 * Declares video access: live lists of all videos, of videos filtered by a boolean flag or by
 * category id, plus a lookup by id, bulk insert, update and full delete.
 */
package app.cache.recent;

import androidx.lifecycle.LiveData;

import com.pritera.freewrestlingsongs.Pojo.FirebaseVideo.Video;

import java.util.List;

public interface CategoryQueryDao {
    LiveData<List<Video>> getAllVideos();

    LiveData<List<Video>> getMaleVideos(boolean value);

    LiveData<List<Video>> getWrestleManiaVideos(boolean value);

    LiveData<List<Video>> getLagendVideos(boolean value);

    LiveData<List<Video>> getVideosByCategory(String categoryId);

    Video getVideoById(String id);

    void insert(List<Video> videos);

    void update(Video video);

    void deleteAll();
}
