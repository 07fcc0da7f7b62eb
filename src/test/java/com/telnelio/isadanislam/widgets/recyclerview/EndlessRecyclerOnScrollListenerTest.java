package com.telnelio.isadanislam.widgets.recyclerview;

import static com.telnelio.isadanislam.AppTestSupport.homeRow;
import static com.telnelio.isadanislam.AppTestSupport.idle;
import static com.telnelio.isadanislam.AppTestSupport.startNext;
import static com.telnelio.isadanislam.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.isadanislam.AppTestSupport;
import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.view.activity.ListBookViewMoreOnlineActivity;
import com.telnelio.isadanislam.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The paging rule of the lists, on the "More" list of Home's Videos row: the end of the list asks
 * for the next page once, however often it is reached while that page loads.
 */
@RunWith(RobolectricTestRunner.class)
public class EndlessRecyclerOnScrollListenerTest {

    @Test
    public void theEndAsksForOnePageWhileItLoads() throws Exception {
        AppTestSupport.startServer();
        MainActivity main = AppTestSupport.launchApp().get();
        AppTestSupport.answerNewBooks(DialogInterface.BUTTON_NEGATIVE);
        homeRow(main, R.string.video).findViewById(R.id.tv_more).performClick();
        idle();
        RecyclerView list = startNext(main, ListBookViewMoreOnlineActivity.class).get().findViewById(R.id.rcv_data);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        int pageSize = list.getAdapter().getItemCount();

        // Up and down at the end, before the next page has come (the looper is not run meanwhile).
        for (int i = 0; i < 5; i++) {
            scrollToEnd(list);
            list.scrollBy(0, -40);
        }
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() > pageSize);
        Thread.sleep(300);
        idle();
        assertEquals(2 * pageSize, list.getAdapter().getItemCount());
    }

    private static void scrollToEnd(RecyclerView list) {
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, 40);
        }
    }
}
