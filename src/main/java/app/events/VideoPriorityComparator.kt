/*
 * Orders songs by priority, ascending, after converting each value to Int, so a priority of 1
 * sorts before 5.
 */
package app.events

import com.pritera.freewrestlingsongs.Pojo.FirebaseVideo.Video

class VideoPriorityComparator : Comparator<Video> {


    companion object{
        val instance = VideoPriorityComparator ()
    }

    override fun compare(
        first: Video,
        second: Video
    ): Int {
     return first.priority.toInt().compareTo(second.priority.toInt())
    }

}
