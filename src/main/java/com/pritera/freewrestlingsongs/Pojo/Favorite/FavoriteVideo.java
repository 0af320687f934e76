/*
 * A plain record of public fields with no methods. Unlike Video, it does not implement Parcelable,
 * so it cannot travel in a Bundle as it stands.
 */
package com.pritera.freewrestlingsongs.Pojo.Favorite;

/**
 * A favourite song, stored in the FavoriteVideo table (the same columns as Video).
 */
public class FavoriteVideo {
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
