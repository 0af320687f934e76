/*
 * Makes a song Parcelable so a Bundle can carry single songs and whole lists of them.
 * writeToParcel flattens all twenty fields in declaration order, and the protected constructor
 * reads them back in that same order. CREATOR rebuilds both items and arrays.
 */
package com.pritera.freewrestlingsongs.Pojo.FirebaseVideo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A song of the cloud catalogue, stored in the Video table; bundles carry it to the player.
 */
public class Video implements Parcelable {
    public int dataid;
    public String id;
    public String categoryid;
    public String videourl;
    public String imgurl;
    public String imgurlthumb;
    public String urlSong;
    /**
     * priority is the key VideoPriorityComparator sorts on, after converting it to Int.
     */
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

    public Video() {
    }

    /**
     * Must read in writeToParcel's order; one mismatch shifts every later value, for example
     * reading a long where a string was written.
     */
    protected Video(Parcel in) {
        dataid = in.readInt();
        id = in.readString();
        categoryid = in.readString();
        videourl = in.readString();
        imgurl = in.readString();
        imgurlthumb = in.readString();
        urlSong = in.readString();
        priority = in.readLong();
        name = in.readString();
        timestamp = in.readString();
        // Each boolean travels as one byte: true is written as 1, and any nonzero byte reads back
        // as true.
        isMale = in.readByte() != 0;
        isLagend = in.readByte() != 0;
        isWrestleMania = in.readByte() != 0;
        isFamous = in.readByte() != 0;
        isFeatured = in.readByte() != 0;
        mediaName = in.readString();
        originalName = in.readString();
        time = in.readLong();
        mediaUploadStatus = in.readInt();
        isFavorite = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the parcel layout: the int dataid comes first, then the strings,
        // with the longs and bytes at their declared spots.
        dest.writeInt(dataid);
        dest.writeString(id);
        dest.writeString(categoryid);
        dest.writeString(videourl);
        dest.writeString(imgurl);
        dest.writeString(imgurlthumb);
        dest.writeString(urlSong);
        // priority and time are longs, so writeLong keeps all 64 bits.
        dest.writeLong(priority);
        dest.writeString(name);
        dest.writeString(timestamp);
        dest.writeByte((byte) (isMale ? 1 : 0));
        dest.writeByte((byte) (isLagend ? 1 : 0));
        dest.writeByte((byte) (isWrestleMania ? 1 : 0));
        dest.writeByte((byte) (isFamous ? 1 : 0));
        dest.writeByte((byte) (isFeatured ? 1 : 0));
        dest.writeString(mediaName);
        dest.writeString(originalName);
        dest.writeLong(time);
        dest.writeInt(mediaUploadStatus);
        dest.writeByte((byte) (isFavorite ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild Video objects and arrays from a
     * parcel, as putParcelableArrayList needs.
     */
    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
}
