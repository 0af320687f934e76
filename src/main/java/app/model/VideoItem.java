package app.model;

import com.pritera.freewrestlingsongs.Pojo.FirebaseVideo.Video;

/**
 * Pairs a Video with its position; the constructor sets both fields.
 */
public class VideoItem {
    public int position=0;
    public Video video;



    public VideoItem(int position, Video video) {
        this.position=position;
        this.video=video;
    }
}
