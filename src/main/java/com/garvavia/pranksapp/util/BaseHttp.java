/*
 * Base of the request tasks. doInBackground runs off the main thread and hands the body to the
 * subclass's onBackgroundTask on that same worker thread. onPostExecute then calls onTaskComplete
 * on the main thread, so results stored in the first call can be read in the second.
 */
package com.garvavia.pranksapp.util;

import android.content.Context;
import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

// GETs the URL, hands the body (null unless 200) to onBackgroundTask, then calls onTaskComplete
public abstract class BaseHttp extends AsyncTask<Void, Void, Void> {

    private final String url;

    /**
     * The context is not kept; only the URL is stored.
     */
    public BaseHttp(Context context, String url) {
        this.url = url;
    }

    public abstract void onBackgroundTask(String result);

    public abstract void onTaskComplete();

    @Override
    protected Void doInBackground(Void... voids) {
        String result = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8")) {
                    // The "\\A" delimiter matches only at the start of input, so next() returns
                    // the whole body; an empty body makes next() throw, which is caught below and
                    // leaves result null.
                    result = scanner.useDelimiter("\\A").next();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs on the worker thread, so implementations must not touch views here.
        onBackgroundTask(result);
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        onTaskComplete();
    }
}
