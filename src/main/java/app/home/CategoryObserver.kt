/*
 * Replaces the tab adapter's categories with each emitted list, cast to Category, then fully
 * redraws every tab.
 */
package app.home

import androidx.lifecycle.Observer
import com.pritera.freewrestlingsongs.Pojo.FirebaseCategory.Category

class CategoryObserver(host: CategoryFragment) :
    Observer<List<Any?>> {

    private val host: CategoryFragment = host

    override fun onChanged(categories: List<Any?>) {
        val adapter = host.categoryTabAdapter
        adapter.categories = categories as List<Category>
        adapter.notifyDataSetChanged()
    }

}
