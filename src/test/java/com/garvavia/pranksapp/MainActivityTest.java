/*
 * Drives MainActivity under Robolectric against the local search server, which is started once per
 * class. It checks the first page, paging, a tap, a sort change and a refused request. Each test
 * gets a new activity, and start() waits for its first page to load. idleUntil joins the real
 * network threads to Robolectric's main looper by running queued main-thread work until a
 * condition holds.
 */
package com.garvavia.pranksapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.*;

import com.garvavia.pranksapp.model.Video;
import com.garvavia.pranksapp.util.RequestVideos;

import java.net.BindException;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

import stubs.SearchStub;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private ListView list;

    @BeforeClass
    public static void startStandIn() throws Exception {
        // BindException means port 8089 is already taken, which here means the server is already
        // running from another class in the same JVM, so it is ignored.
        try {
            SearchStub.main(new String[0]);
        } catch (BindException alreadyListening) {
        }
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms; the assertion fails when i reaches 1000, about ten seconds plus idle
        // time.
        for (int i = 0; !done.getAsBoolean(); i++, Thread.sleep(10)) {
            assertTrue("timed out", i < 1000);
            // Queued main-thread work, including onPostExecute, runs only when idle() is called
            // here.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Before
    public void start() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.list);
        idleUntil(() -> list.getCount() > 0);
    }

    @Test
    public void startListsTheFirstPageNewestFirst() {
        // 15 rows now and 16 after scrolling means the server holds 16 matching titles and the
        // first page carries a token.
        assertEquals(15, list.getCount());
        TextView text2 = list.getAdapter().getView(1, null, list).findViewById(android.R.id.text2);
        assertEquals("Laugh Co 2025-04-01T06:00:00Z", text2.getText().toString());
    }

    @Test
    public void scrollingToTheEndAppendsTheRestOnce() throws Exception {
        list.setSelection(14);
        // This second call finds the token already null, so it sends nothing, and the later count
        // of 16 shows only one page was added.
        activity.onScroll(list, 14, 1, 15); // once more before the page arrives
        idleUntil(() -> list.getCount() == 16);
        assertEquals("Halloween Pranks", ((Video) list.getItemAtPosition(15)).getTitle());
        list.setSelection(15);
        shadowOf(Looper.getMainLooper()).idle();
        // Gives any extra request time to come back before the second idle; 16 rows and no toast
        // show the last page, which has no token, started nothing.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(16, list.getCount());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapOnARowOpensItsVideo() {
        // Position 1 is the row whose video id is pr06 in date order.
        list.performItemClick(null, 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.youtube.com/watch?v=pr06", intent.getDataString());
    }

    @Test
    public void sortMenuListsTheFirstPageInThatOrder() throws Exception {
        // Sends a next-page request that the menu click then cancels; if its page still arrived,
        // the count would go past 15.
        activity.onLoadMore(); // on its way when the order changes
        // Item id 3 picks index 3 of sort_orders, and in that order "April Fools Pranks" comes
        // first.
        shadowOf(activity).clickMenuItem(3);
        idleUntil(() -> list.getCount() == 15);
        assertEquals("April Fools Pranks", ((Video) list.getItemAtPosition(0)).getTitle());
    }

    @Test
    public void refusedRequestShowsAToastAndKeepsTheRows() throws Exception {
        // "oldest" is an order the server doesn't know, so it answers 400; the toast appears and
        // the 15 rows stay.
        RequestVideos request = new RequestVideos(activity, "oldest");
        request.setResponseListener(activity);
        request.execute();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.no_response), ShadowToast.getTextOfLatestToast());
        assertEquals(15, list.getCount());
    }
}
