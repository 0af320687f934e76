package app.events

import com.pritera.freewrestlingsongs.Main2Activity
import com.pritera.freewrestlingsongs.Pojo.FirebaseCategory.Category

class FavoriteListSaveTask(private val activity: Main2Activity, data: MutableList<Category>) : Runnable{
    // A copy: the table's observers clear or replace activity.categories on the main thread.
    private val data = ArrayList(data)

    override fun run() {

        // Each empty emission of the table (one per observer) asks the node again: the node's
        // categories replace the table's, so a second answer does not add them twice.
        val dao = activity.categoryDatabase.categoryDao()
        activity.categoryDatabase.runInTransaction { dao.deleteAll(); dao.insert(data) }

    }
}
