package app.events

import app.cache.recent.CategoryDaoImpl
import com.pritera.freewrestlingsongs.Main2Activity
import com.pritera.freewrestlingsongs.Pojo.FirebaseCategory.Category

class FavoriteListSaveTask(private val activity: Main2Activity, private val data: MutableList<Category>) : Runnable{
    override fun run() {

        (activity.categoryDatabase.categoryDao() as CategoryDaoImpl).insert(data)

    }
}
