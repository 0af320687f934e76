/*
 * When the user pulls to refresh, this starts a database and Firebase sync on the host
 * Main2Activity.
 */
package app.home

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pritera.freewrestlingsongs.Main2Activity

class SwipeRefreshListener(val fragment: HomeFragment) : SwipeRefreshLayout.OnRefreshListener {
    /**
     * The host activity must be a Main2Activity, or the cast throws.
     */
    override fun onRefresh() {
        (fragment.activity as Main2Activity).syncDatabaseAndFirebase()
    }

}
