package com.garvavia.pranksapp.util;

import com.garvavia.pranksapp.model.Video;
import com.garvavia.pranksapp.model.VideoObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns a search response string into a VideoObject.
 */
public class VideoListParser {

    /**
     * Never returns null. If any parse step throws, the returned object has neither token nor list
     * set, and videos read before the failure are lost.
     */
    public VideoObject getVideoList(String result) {

        // Initializing the result object and its video list
        VideoObject videoObject = new VideoObject();
        // Filled locally and attached only after every item has been parsed.
        ArrayList<Video> videoArrayList = new ArrayList<>();
        // A missing nextPageToken leaves the token null, and a missing items array gives an empty
        // list.
        try {

            // Initializing json array
            JSONArray jsonArray = null;

            // Initializing next page token
            String nextPageToken = null;

            // Creating the object of JSONObject
            JSONObject jsonObject = new JSONObject(result);

            // If json object has nextPageToken key
            if (jsonObject.has(ParserKey.KEY_NEXT_PAGE_TOKEN)) {

                // Initializing nextPageToken with the JSON value corresponding to
                // ParserKey.KEY_NEXT_PAGE_TOKEN key
                nextPageToken = jsonObject.getString(ParserKey.KEY_NEXT_PAGE_TOKEN);
            }

            // If json object has items key
            if (jsonObject.has(ParserKey.KEY_ITEMS)) {

                // Initializing the json array variable by applying getJSONArray() method of jsonObject
                // to the value corresponding to key ParserKey.KEY_ITEMS
                jsonArray = jsonObject.getJSONArray(ParserKey.KEY_ITEMS);

                // Now looping thru all items
                for (int i = 0; i < jsonArray.length(); i++) {

                    // Initializing json object from the json array
                    JSONObject nJsonObject = jsonArray.getJSONObject(i);

                    // Initializing the variables
                    String videoId = null;
                    // The id is read before nJsonObject is reassigned to the snippet, so this
                    // order matters.
                    String title = null;
                    // Fields that are absent from the item stay null in the Video.
                    String channelTitle = null;
                    String publishedAt = null;
                    String thumb = null;

                    // If nJsonObject has ParserKey.KEY_ID key
                    if (nJsonObject.has(ParserKey.KEY_ID)) {

                        // Initializing videoId, the json object corresponding to
                        // key ParserKey.KEY_ID by applying getJSONObject() method of nJsonObject
                        videoId = nJsonObject.getJSONObject(ParserKey.KEY_ID).getString(ParserKey.KEY_VIDEO_ID);
                    }

                    // If nJsonObject has ParserKey.KEY_SNIPPET key
                    if (nJsonObject.has(ParserKey.KEY_SNIPPET)) {

                        // Initializing nJsonObject with the json object corresponding to
                        // ParserKey.KEY_SNIPPET key
                        nJsonObject = nJsonObject.getJSONObject(ParserKey.KEY_SNIPPET);

                        // Initializing various variables with corresponding json values
                        title = nJsonObject.getString(ParserKey.KEY_VIDEO_TITLE);
                        // getString throws when a key is missing, so a snippet lacking title,
                        // channelTitle or publishedAt aborts the whole parse.
                        channelTitle = nJsonObject.getString(ParserKey.KEY_CHANNEL_TITLE);
                        publishedAt = nJsonObject.getString(ParserKey.KEY_PUBLISHED_AT);

                        // If the snippet has ParserKey.KEY_THUMBNAILS key
                        if (nJsonObject.has(ParserKey.KEY_THUMBNAILS)) {

                            // Initializing thumb
                            thumb = nJsonObject.getJSONObject(ParserKey.KEY_THUMBNAILS)
                                    .getJSONObject(ParserKey.KEY_MEDIUM)
                                    .getString(ParserKey.KEY_THUMB_URL);
                        }
                    }

                    // Declare Video instance
                    Video video = new Video(thumb, title, channelTitle, publishedAt, videoId);

                    // Adding Video object in the list
                    videoArrayList.add(video);
                }
            }

            // Setting next page token
            videoObject.setNextPageToken(nextPageToken);

            // Setting video list in videoObject
            videoObject.setVideoArrayList(videoArrayList);

        } catch (Exception e) {

            // Printing exception
            e.printStackTrace();
        }

        // Returning the video list
        return videoObject;
    }
}
