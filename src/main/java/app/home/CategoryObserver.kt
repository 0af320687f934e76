package app.home

import androidx.lifecycle.Observer
import com.pritera.freewrestlingsongs.Pojo.FirebaseCategory.Category

class CategoryObserver(host: CategoryFragment) :
    Observer<List<Any?>> {

    private val host: CategoryFragment = host

    /**
     * Replaces the whole tab list and redraws every tab.
     */
    override fun onChanged(strings: List<Any?>) {
        val adapter = host.categoryTabAdapter
        adapter.categories = strings as List<Category>
        adapter.notifyDataSetChanged()
    }

}
