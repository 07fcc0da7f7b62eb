/*
 * Checks the Store screen offline. A book put in history shows only under History and a bookmarked
 * one only under Bookmarks. Tapping either row opens that book's file in the reader, and the
 * bookmarked one shows its bookmark selected. assertReaderShows starts the activity the app
 * requested and reads the reader's tagged views.
 */
package com.telnelio.isadanislam.view.fragment;

import static com.telnelio.isadanislam.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.folioreader.ReaderActivity;
import com.google.android.material.tabs.TabLayout;
import com.telnelio.isadanislam.AppTestSupport;
import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.datastore.DataStoreManager;
import com.telnelio.isadanislam.model.Book;
import com.telnelio.isadanislam.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoreFragmentTest {

    @Test
    public void historyAndBookmarksTabsListTheirBooksAndARowOpensItsBook() {
        AppTestSupport.setNetwork(false);
        MainActivity main = AppTestSupport.launchApp().get();
        // The first two stored books are taken, so the store must hold at least two.
        List<Book> books = DataStoreManager.getAllBook();
        Book read = books.get(0);
        Book marked = books.get(1);
        DataStoreManager.saveBookHistory(read);
        DataStoreManager.saveBookBookmark(marked, true);

        AppTestSupport.selectDrawerItem(main, R.id.nav_store);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(main.getString(R.string.history), tabs.getTabAt(0).getText());
        assertEquals(main.getString(R.string.bookmarks), tabs.getTabAt(1).getText());

        // openStoreTab gives back the tab's view, whose texts are checked both to include one book
        // and to leave out the other.
        View history = AppTestSupport.openStoreTab(main, 0);
        assertTrue(texts(history).contains(read.getTitle()));
        assertFalse(texts(history).contains(marked.getTitle()));
        AppTestSupport.clickText(history, read.getTitle());
        assertReaderShows(main, read);

        View bookmarks = AppTestSupport.openStoreTab(main, 1);
        assertTrue(texts(bookmarks).contains(marked.getTitle()));
        assertFalse(texts(bookmarks).contains(read.getTitle()));
        AppTestSupport.clickText(bookmarks, marked.getTitle());
        // The reader's bookmark reflects the stored bookmark state.
        assertTrue(assertReaderShows(main, marked).findViewWithTag("folio_bookmark").isSelected());
    }

    /** The reader the app asked for opened the book's file; returns the reader's screen. */
    private static View assertReaderShows(MainActivity main, Book book) {
        // The expected title is the attachment's last path segment: "files/a.epub" gives "a.epub".
        // With no slash, lastIndexOf returns -1 and the whole string is used.
        View reader = AppTestSupport.startNext(main, ReaderActivity.class).get().getWindow().getDecorView();
        String file = book.getAttachment().substring(book.getAttachment().lastIndexOf('/') + 1);
        assertEquals(file, texts(reader.findViewWithTag("folio_title")).get(0));
        assertEquals(View.GONE, reader.findViewWithTag("folio_error").getVisibility());
        return reader;
    }
}
