/*
 * Declares Category table access: a live list of all rows, a bulk insert, a full delete and a
 * lookup by id.
 */
package app.cache.recent;

import androidx.lifecycle.LiveData;

import com.pritera.freewrestlingsongs.Pojo.FirebaseCategory.Category;

import java.util.List;

public interface CategoryDao {
    LiveData<List<Category>> getAll();

    void insert(List<Category> categories);

    void deleteAll();

    Category findCategoryById(int id);
}
