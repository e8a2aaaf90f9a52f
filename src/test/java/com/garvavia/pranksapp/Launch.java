/*
 * Starts MainActivity under Robolectric, waits for the first page and prints the action bar title
 * and both lines of every row; apart from that wait it asserts nothing.
 */
package com.garvavia.pranksapp;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

// The app's start (see README)
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list);
        // Uses MainActivityTest's polling loop, which fails with "timed out" after about 1000
        // rounds.
        MainActivityTest.idleUntil(() -> list.getCount() > 0);
        System.out.println(activity.getActionBar().getTitle());
        for (int i = 0; i < list.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for each position, filled the
            // same way as rows on screen.
            View row = list.getAdapter().getView(i, null, list);
            System.out.println(((TextView) row.findViewById(android.R.id.text1)).getText()
                    + "\n    " + ((TextView) row.findViewById(android.R.id.text2)).getText());
        }
    }
}
