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
     return first.h.toInt().compareTo(second.h.toInt())
    }

}
