package app.events

import app.cache.recent.CategoryDaoImpl
import com.pritera.freewrestlingsongs.Main2Activity

class FavoriteListSaveTask(private val activity: Main2Activity, private val data: MutableList<Any>) : Runnable{
    override fun run() {

        (activity.categoryDatabase.favoriteDao() as CategoryDaoImpl).insert(data)

    }
}
