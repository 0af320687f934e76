package app.home

import com.pritera.freewrestlingsongs.Pojo.FirebaseVideo.Video

object VideoIdComparator : Comparator<Video> {
    /**
     * Sorts in ascending integer order of priority, so 2 comes before 10 and equal values compare as 0.
     */
    override fun compare(first: Video, second: Video): Int {
        val firstPriority = first.priority.toInt()
        val secondPriority = second.priority.toInt()

        return firstPriority.compareTo(secondPriority)

    }
}
