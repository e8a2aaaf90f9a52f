/*
 * Shows search results in a list that loads a page at a time, and opens a tapped video through a
 * watch link. onCreate builds the two-line adapter and asks for the first page. onScroll asks for
 * the next page once the last row is visible and a token is held. Each response is added to the
 * adapter by onResponse. nextPageToken is the shared state: only onResponse sets it, and
 * onLoadMore and a sort change clear it, so only one next-page request runs at a time. A menu pick
 * of sort order cancels the pending request, empties the rows and starts again from page one.
 */
package com.garvavia.pranksapp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import com.garvavia.pranksapp.interfaces.*;
import com.garvavia.pranksapp.model.*;
import com.garvavia.pranksapp.util.*;

public class MainActivity extends Activity implements ResponseListener, OnLoadMoreListener,
        OnItemSelectedListener, AbsListView.OnScrollListener {

    /**
     * Sent as the order with every request, and replaced from sort_orders when a menu item is
     * picked.
     */
    private String sortby = "date";

    // Null when there is no next page, or once it has been asked for
    private String nextPageToken;

    private ArrayAdapter<Video> adapter;

    /**
     * Latest request started, kept so that a sort change can cancel it before it delivers a page
     * in the old order.
     */
    private BaseHttp pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Each row fills text1 with the title and text2 with the channel, a space and the date; a
        // null field shows as "null".
        adapter = new ArrayAdapter<Video>(this, android.R.layout.simple_list_item_2,
                android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                Video video = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(video.getTitle());
                ((TextView) view.findViewById(android.R.id.text2))
                        .setText(video.getChannelTitle() + " " + video.getPublishedAt());
                return view;
            }
        };
        ListView listView = findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) ->
                onItemSelected(view, position));
        listView.setOnScrollListener(this);
        requestFirstPage();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int first, int visible, int total) {
        // Example: first 14 and visible 1 with total 15 gives 15 >= 15, so the next page is
        // loaded; a null token means this is the last page or a request is already under way.
        if (first + visible >= total && nextPageToken != null) {
            onLoadMore();
        }
    }

    private void requestFirstPage() {
        RequestVideos request = new RequestVideos(this, sortby);
        request.setResponseListener(this);
        (pending = request).execute();
    }

    @Override
    public void onLoadMore() {
        RequestVideosWithToken request = new RequestVideosWithToken(this, nextPageToken, sortby);
        // Cleared at once, so onScroll calls that come before the response cannot send a second
        // request for the same page.
        nextPageToken = null;
        request.setResponseListener(this);
        (pending = request).execute();
    }

    @Override
    public void onResponse(Object object) {
        // A missing list or a non-page object only shows the toast; rows stay and the token is
        // left as it was.
        if (object instanceof VideoObject page && page.getVideoArrayList() != null) {
            nextPageToken = page.getNextPageToken();
            adapter.addAll(page.getVideoArrayList());
        } else {
            Toast.makeText(this, R.string.no_response, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemSelected(View view, int position) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://www.youtube.com/watch?v=" + adapter.getItem(position).getVideoId())));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        String[] titles = getResources().getStringArray(R.array.sort_titles);
        for (int i = 0; i < titles.length; i++) {
            // The item id is the index in sort_titles, and onOptionsItemSelected reads sort_orders
            // at that same index, so the two arrays must line up.
            menu.add(0, i, 0, titles[i]);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        sortby = getResources().getStringArray(R.array.sort_orders)[item.getItemId()];
        nextPageToken = null;
        // AsyncTask skips onPostExecute for a cancelled task, so the old request's onTaskComplete
        // never runs, even if its download finishes.
        pending.cancel(false);
        adapter.clear();
        requestFirstPage();
        return true;
    }
}
