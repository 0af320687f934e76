package app.events

import com.pritera.freewrestlingsongs.Pojo.FirebaseVideo.Video

class VideoTimeComparator : Comparator<Video> {


    companion object{
        val instance = VideoTimeComparator ()
    }

    override fun compare(
        first: Video,
        second: Video
    ): Int {
     return first.priority.toInt().compareTo(second.priority.toInt())
    }

}
