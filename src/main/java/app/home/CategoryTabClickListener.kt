/*
 * Opens CategoryWiseListActivityKt for a tapped category row and passes that row's category as the
 * "data" extra.
 */
package app.home

import android.content.Intent
import android.view.View
import com.pritera.freewrestlingsongs.CategoryWiseListActivityKt
import app.ui.adapter.CategoryAdapter

class CategoryTabClickListener(val fragment: CategoryFragment) : CategoryAdapter.OnItemClickListener {


    override fun onItemClick(view: View?, position: Int) {
        // This throws if the fragment is no longer attached to an activity.
        val activity = fragment.activity!!
        // The position indexes the adapter's categories list, so it must match the row order the
        // adapter shows.
        val category = fragment.categoryTabAdapter.categories.get(position)


        val intent = Intent(activity, CategoryWiseListActivityKt::class.java)
        intent.putExtra("data", category)
        activity.startActivity(intent)
    }
}
