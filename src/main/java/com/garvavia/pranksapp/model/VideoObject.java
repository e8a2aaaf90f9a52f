/*
 * One page of results, filled through the setters and read by MainActivity.onResponse: the videos
 * plus the token for the next page.
 */
package com.garvavia.pranksapp.model;

import java.util.ArrayList;

public class VideoObject {

    private String nextPageToken;
    /**
     * Both fields stay null until set; the parser tests show a failed parse leaves both null,
     * while a page with no items gets an empty list.
     */
    private ArrayList<Video> videoArrayList;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }

    public ArrayList<Video> getVideoArrayList() {
        return videoArrayList;
    }

    public void setVideoArrayList(ArrayList<Video> videoArrayList) {
        this.videoArrayList = videoArrayList;
    }
}
