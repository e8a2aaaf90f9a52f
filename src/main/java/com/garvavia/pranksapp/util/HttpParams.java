/*
 * Parts of a YouTube Data API search URL, joined as BASE_URL + FIELDS_1 + sort order + FIELDS_2 +
 * API_KEY.
 */
package com.garvavia.pranksapp.util;

public class HttpParams {

    public static final String BASE_URL = System.getProperty("search.url",
            "https://www.googleapis.com/youtube/v3/search?");
    /**
     * Ends with "order=" so that the sort value appended next completes this parameter.
     */
    public static final String FIELDS_1 = "part=snippet&maxResults=15&order=";
    public static final String FIELDS_2 = "&q=pranks&type=video" +
            "&fields=items(id%2FvideoId%2Csnippet(channelTitle%2CpublishedAt%2Cthumbnails" +
            "%2Fmedium%2Furl%2Ctitle))%2CnextPageToken&key=";
    public static final String API_KEY = "YOUR_API_KEY";
}
