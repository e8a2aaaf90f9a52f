package com.garvavia.pranksapp.util;

import android.content.Context;

import com.garvavia.pranksapp.interfaces.ResponseListener;

/**
 * Fetches a later page. The URL is BASE_URL, then "pageToken=<token>&", then FIELDS_1; the "&" is
 * needed because FIELDS_1 starts with "part=".
 */
public class RequestVideosWithToken extends BaseHttp {

    // Response object
    private Object object;

    // Response listener
    private ResponseListener responseListener;

    /**
     * Constructor
     * @param context: Context
     * @param nextPageToken: String
     * @param sortby: String
     */
    public RequestVideosWithToken(Context context, String nextPageToken, String sortby) {

        // Invoking super constructor
        super(context, HttpParams.BASE_URL + "pageToken=" + nextPageToken + "&" +
                HttpParams.FIELDS_1 + sortby + HttpParams.FIELDS_2 + HttpParams.API_KEY);
    }

    // Setting response listener
    public void setResponseListener(ResponseListener responseListener) {

        // Initializing response listener
        this.responseListener = responseListener;
    }

    /**
     * A null result leaves object null, so the listener then receives null.
     */
    @Override
    public void onBackgroundTask(String result) {

        // If result is not null
        if (result != null) {

            // Parsing the string and adding the video list
            object = new VideoListParser().getVideoList(result);
        }
    }

    /**
     * If no listener is set, the parsed page is discarded.
     */
    @Override
    public void onTaskComplete() {

        // If response listener is initialized
        if (responseListener != null) {

            // Passing response
            responseListener.onResponse(object);
        }
    }
}
