package com.pritera.freewrestlingsongs.Pojo.YtPojo.ResponsePojo;

import java.util.List;

/**
 * One page of a YouTube Data API search response; nextPageToken is absent on the last page.
 */
public class YTResponse {
    public String nextPageToken;
    public List<Item> items;
}
