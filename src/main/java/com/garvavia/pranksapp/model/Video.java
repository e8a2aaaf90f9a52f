/*
 * Holds one search result's fields as given, nulls included, for the list rows and the watch link.
 */
package com.garvavia.pranksapp.model;

public class Video {

    private final String thumb, title, channelTitle, publishedAt, videoId;

    /**
     * Nothing is checked here; a null channel or date appears as "null" in the row text.
     */
    public Video(String thumb, String title, String channelTitle, String publishedAt, String videoId) {
        this.thumb = thumb;
        this.title = title;
        this.channelTitle = channelTitle;
        this.publishedAt = publishedAt;
        this.videoId = videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getChannelTitle() {
        return channelTitle;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public String getVideoId() {
        return videoId;
    }
}
