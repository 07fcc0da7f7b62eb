/*
 * The reader's bookmark tap is checked three ways: DataStoreManager.getIsBookmark, the button's
 * selected state, and the Store's Bookmarks tab. openFromHome scrolls Home to its last row, taps
 * the book's title and starts the requested reader. It returns the reader's controller so tests
 * can pause, stop and destroy it. The second test opens and closes readers in turn, then checks
 * that a bookmark tap changes only the book whose reader is open.
 */
package com.telnelio.isadanislam.viewmodel.item;

import static com.telnelio.isadanislam.AppTestSupport.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.folioreader.ReaderActivity;
import com.telnelio.isadanislam.AppTestSupport;
import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.datastore.DataStoreManager;
import com.telnelio.isadanislam.model.Book;
import com.telnelio.isadanislam.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/**
 * The bookmark button of the reader, answered by the receiver of the item view model that opened
 * the book.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderBookmarkTest {

    /**
     * This broadcast is sent after the reader has closed. It must not change the bookmark.
     */
    private static final String SEND_SAVE = "com.example.action.ActionBroadcast.SEND_SAVE_CHAPTER_INDEX";

    @Test
    public void bookmarkInTheReaderAddsTheBookToBookmarksAndRemovingTakesItOut() {
        AppTestSupport.setNetwork(false);
        MainActivity main = AppTestSupport.launchApp().get();
        Book book = DataStoreManager.getNewBook().get(0);
        // Opening and closing the book once puts it in history, so it is listed in the History tab
        // and can be opened again from there.
        openFromHome(main, book).pause().stop().destroy();
        AppTestSupport.selectDrawerItem(main, R.id.nav_store);
        // The Bookmarks tab's view is kept so the test can see it update while the reader is open.
        View bookmarks = AppTestSupport.openStoreTab(main, 1);
        AppTestSupport.clickText(AppTestSupport.openStoreTab(main, 0), book.getTitle());
        ActivityController<ReaderActivity> reader = AppTestSupport.startNext(main, ReaderActivity.class);
        View bookmark = reader.get().getWindow().getDecorView().findViewWithTag("folio_bookmark");

        // Each tap toggles the bookmark: the first adds the book, the second takes it out.
        bookmark.performClick();
        AppTestSupport.idle();
        assertTrue(DataStoreManager.getIsBookmark(book));
        assertTrue(bookmark.isSelected());
        assertTrue(texts(bookmarks).contains(book.getTitle()));

        bookmark.performClick();
        AppTestSupport.idle();
        assertFalse(DataStoreManager.getIsBookmark(book));
        assertFalse(bookmark.isSelected());
        assertFalse(texts(bookmarks).contains(book.getTitle()));

        reader.pause().stop().destroy();
        // With the reader gone, a late broadcast leaves the bookmark off.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent(SEND_SAVE));
        AppTestSupport.idle();
        assertFalse(DataStoreManager.getIsBookmark(book));
    }

    @Test
    public void aBookOpenedAgainStopsListeningWhenItsReaderCloses() {
        AppTestSupport.setNetwork(false);
        MainActivity main = AppTestSupport.launchApp().get();
        List<Book> books = DataStoreManager.getNewBook();
        Book first = books.get(0);
        Book second = books.get(1);
        // Books are opened first, second, first, each reader closed before the next.
        openFromHome(main, first).pause().stop().destroy();
        openFromHome(main, second).pause().stop().destroy();
        openFromHome(main, first).pause().stop().destroy();

        // the first book's receiver went with its reader: bookmarking the second leaves it alone
        ActivityController<ReaderActivity> reader = openFromHome(main, second);
        // Only the second book may become bookmarked. The first book's earlier openings must not
        // react.
        reader.get().getWindow().getDecorView().findViewWithTag("folio_bookmark").performClick();
        AppTestSupport.idle();
        assertTrue(DataStoreManager.getIsBookmark(second));
        assertFalse(DataStoreManager.getIsBookmark(first));
    }

    /** Taps the book's card in Home's New Articles row and starts the reader the app asks for. */
    private static ActivityController<ReaderActivity> openFromHome(MainActivity main, Book book) {
        RecyclerView home = main.findViewById(R.id.rcv_Collection);
        // Offline, New Articles is Home's last row, so scrolling to the end lays it out before the
        // title is tapped.
        home.scrollToPosition(home.getAdapter().getItemCount() - 1);
        AppTestSupport.idle();
        AppTestSupport.clickText(home, book.getTitle());
        return AppTestSupport.startNext(main, ReaderActivity.class);
    }
}
