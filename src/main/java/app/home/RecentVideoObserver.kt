/*
 * Sorts each new list of recent videos newest first, shows the txtrecent heading only when the
 * list has items, and hands the same list to the recent adapter for a full redraw.
 */
package app.home

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.pritera.freewrestlingsongs.Pojo.Recent.RecentVideo
import com.pritera.freewrestlingsongs.R
import java.util.Collections

class RecentVideoObserver<T>(val fragment: HomeFragment) : Observer<List<T>> {
    override fun onChanged(recentVideos: List<T>?) {
        // Sorts the delivered list in place with RecentVideoComparator, so the list must be
        // non-null and mutable.
        Collections.sort(recentVideos!!, RecentVideoComparator)
        if (recentVideos.size > 0) {
            fragment.requireView().findViewById<TextView>(R.id.txtrecent).visibility = View.VISIBLE
        }
        else fragment.requireView().findViewById<TextView>(R.id.txtrecent).visibility = View.GONE
        // The adapter gets the same sorted list object, not a copy.
        val recentAdapter = fragment.recentAdapter!!
        recentAdapter.recentVideos = (recentVideos as List<RecentVideo>)
        recentAdapter.notifyDataSetChanged()
    }

}
