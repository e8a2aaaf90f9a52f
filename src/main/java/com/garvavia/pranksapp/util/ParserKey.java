/*
 * JSON field names read from a search response: each item's id.videoId and its snippet fields,
 * plus page tokens at the top level.
 */
package com.garvavia.pranksapp.util;

public class ParserKey {

    public static final String KEY_ITEMS = "items";
    public static final String KEY_ID = "id";
    public static final String KEY_VIDEO_ID = "videoId";
    public static final String KEY_SNIPPET = "snippet";
    public static final String KEY_CHANNEL_TITLE = "channelTitle";
    public static final String KEY_PUBLISHED_AT = "publishedAt";
    public static final String KEY_THUMBNAILS = "thumbnails";
    /**
     * Sits under thumbnails, so the parser reads the path thumbnails.medium.url.
     */
    public static final String KEY_MEDIUM = "medium";
    public static final String KEY_THUMB_URL = "url";
    public static final String KEY_VIDEO_TITLE = "title";
    public static final String KEY_PREVIOUS_PAGE_TOKEN = "prevPageToken";
    /**
     * Read from the top-level object, not from any item.
     */
    public static final String KEY_NEXT_PAGE_TOKEN = "nextPageToken";
}
