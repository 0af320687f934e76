/*
 * Gson fills these nested public classes from one search result: id carries the video id, and
 * snippet carries the title and three thumbnail sizes.
 */
package com.pritera.freewrestlingsongs.Pojo.YtPojo.ResponsePojo;

import com.google.gson.annotations.SerializedName;

/**
 * One search result: the video's id and its snippet (title and thumbnails).
 */
public class Item {
    public Id id;
    public Snippet snippet;

    public static class Id {
        public String videoId;
    }

    public static class Snippet {
        public String title;
        public Thumbnails thumbnails;
    }

    public static class Thumbnails {
        public Thumbnail high;
        public Thumbnail medium;
        /**
         * The JSON key is default, which is a Java keyword and cannot be a field name, so it is
         * read into low.
         */
        @SerializedName("default")
        public Thumbnail low;
    }

    public static class Thumbnail {
        public String url;
    }
}
