package com.garvavia.pranksapp.util;

import android.content.Context;

import com.garvavia.pranksapp.interfaces.ResponseListener;

/**
 * Fetches the first page of results, sorted by the sortby string given to the constructor.
 */
public class RequestVideos extends BaseHttp {

    // Response object
    private Object object;

    // Response listener
    private ResponseListener responseListener;

    /**
     * Constructor
     * @param context: Context
     * @param sortby: String
     */
    public RequestVideos(Context context, String sortby) {

        // Invoking super constructor
        super(context, HttpParams.BASE_URL + HttpParams.FIELDS_1 + sortby +
                HttpParams.FIELDS_2 + HttpParams.API_KEY);
    }

    // Setting response listener
    public void setResponseListener(ResponseListener responseListener) {

        // Initializing response listener
        this.responseListener = responseListener;
    }

    /**
     * A null result leaves object null, so the listener then receives null instead of a
     * VideoObject.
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
     * The listener is optional; with none set, the parsed result is simply dropped.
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
