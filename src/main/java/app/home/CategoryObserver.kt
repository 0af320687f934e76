package app.home

import androidx.lifecycle.Observer

class CategoryObserver(host: CategoryFragment) :
    Observer<List<Any?>> {

    private val host: CategoryFragment = host

    /**
     * Replaces the whole tab list and redraws every tab.
     */
    override fun onChanged(strings: List<Any?>) {
        val adapter = host.categoryTabAdapter
        adapter.categories = strings
        adapter.notifyDataSetChanged()
    }

}
