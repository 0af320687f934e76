/*
 * A swipe-down gesture runs Main2Activity's sync; SongListObserver turns the spinner off when
 * fresh data arrives.
 */
package app.home

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pritera.freewrestlingsongs.Main2Activity

class RefreshListener(private val fragment: SongListFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        (fragment.activity as Main2Activity?)!!.syncDatabaseAndFirebase()
    }
}
