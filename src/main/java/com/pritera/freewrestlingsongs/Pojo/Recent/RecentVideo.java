package com.pritera.freewrestlingsongs.Pojo.Recent;

/**
 * A played song, stored in the RecentVideo table; time is when it was last played.
 */
public class RecentVideo {
    public int dataid;
    public String id;
    public String categoryid;
    public String videourl;
    public String imgurl;
    public String imgurlthumb;
    public String urlSong;
    public long priority;
    public String name;
    public String timestamp;
    public boolean isMale;
    public boolean isLagend;
    public boolean isWrestleMania;
    public boolean isFamous;
    public boolean isFeatured;
    public String mediaName;
    public String originalName;
    public long time;
    public int mediaUploadStatus;
    public boolean isFavorite;
}
