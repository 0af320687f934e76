/*
 * Orders RecentVideo items by time, newest first.
 */
package app.home

import com.pritera.freewrestlingsongs.Pojo.Recent.RecentVideo
import java.util.Comparator

object RecentVideoComparator:Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        val first = (o1 as RecentVideo).time
        // Comparing o2 to o1 reverses the order, so times 5 and 9 sort as 9, 5. Any item that is
        // not a RecentVideo throws ClassCastException.
        return (o2 as RecentVideo).time.compareTo(first)
    }
}
