/*
 * Applies each observed video list to the category screen. It toggles the no-data label, sets one
 * adapter mode flag chosen by the category id, then sorts the list and gives it to the adapter as
 * both the full and visible set before refreshing.
 */
package app.events

import android.view.View
import android.widget.TextView
import com.pritera.freewrestlingsongs.CategoryWiseListActivityKt
import com.pritera.freewrestlingsongs.Pojo.FirebaseVideo.Video
import com.pritera.freewrestlingsongs.R
import java.util.Collections

class CategoryListObserver(private val activity: CategoryWiseListActivityKt) : androidx.lifecycle.Observer<Any> {
    override fun onChanged(t: Any?) {
        // The unchecked cast lets null through. A null list shows the no-data label and stops at
        // the return below, while an empty list shows the label but still reaches the adapter.
        val videoList = t as MutableList<Video>?
        if (videoList == null || videoList.isEmpty()) {
            activity.findViewById<TextView>(R.id.txtnodata).visibility = View.VISIBLE
        } else {
            activity.findViewById<TextView>(R.id.txtnodata).visibility = View.GONE
        }
        if (videoList == null) return

        // Ids "1" to "4" each set one flag, and any other id sets none; flags set by earlier calls
        // are not cleared here.
        when {
            activity.category!!.id.equals("1", ignoreCase = true) -> {
                activity.categoryAdapter!!.maleMode = true
            }
            activity.category!!.id.equals("2", ignoreCase = true) -> {
                activity.categoryAdapter!!.femaleMode = true
            }
            activity.category!!.id.equals("3", ignoreCase = true) -> {
                activity.categoryAdapter!!.wrestleManiaMode = true
            }
            activity.category!!.id.equals("4", ignoreCase = true) -> {
                activity.categoryAdapter!!.legendMode = true
            }
        }
        
        // Sorts in place, and the same sorted list object is then assigned to both adapter
        // properties.
        Collections.sort(videoList!!,VideoPriorityComparator.instance)
        activity.categoryAdapter!!.allVideos = videoList
        activity.categoryAdapter!!.visibleVideos = videoList
        activity.categoryAdapter!!.notifyDataSetChanged()
    }
}
