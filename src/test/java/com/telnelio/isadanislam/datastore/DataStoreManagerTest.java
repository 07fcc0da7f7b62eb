package com.telnelio.isadanislam.datastore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.telnelio.isadanislam.AppTestSupport;
import com.telnelio.isadanislam.download.DownloadSongManager;
import com.telnelio.isadanislam.model.Book;
import com.telnelio.isadanislam.modelmanager.RequestManager;
import com.telnelio.isadanislam.network.ApiResponse;
import com.telnelio.isadanislam.network.BaseRequest.CompleteListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * The stored-data rules the jobs rest on, through DataStoreManager on the seeded database (6
 * bundled ebooks, is_new 0), and a download finished by the platform's completion broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class DataStoreManagerTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void newBooksComeFirstThenBundledOnesUpToTen() {
        // Taken before the server's books are saved, so this holds only bundled ids in getAllBook
        // order.
        List<String> bundled = ids(DataStoreManager.getAllBook());
        List<Book> fresh = serverNewBooks();
        for (Book book : fresh) {
            DataStoreManager.saveBook(book);
        }

        List<String> expected = ids(fresh);
        // Ids sort as numbers, newest first: "12" comes before "9", where a string sort would put
        // "9" first.
        expected.sort(Comparator.comparing(Long::valueOf, Comparator.reverseOrder()));
        // Pads to ten with the leading bundled ids; subList throws if more than ten new books
        // arrive.
        expected.addAll(bundled.subList(0, 10 - expected.size()));
        assertEquals(expected, ids(DataStoreManager.getNewBook()));
    }

    @Test
    public void searchFindsPartOfTitleIgnoringCase() {
        // Upper case, so a match proves the search ignores case; the expected titles come from
        // filtering every book the same way.
        String query = "AT";
        List<String> expected = new ArrayList<>();
        for (Book book : DataStoreManager.getAllBook()) {
            if (book.getTitle().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                expected.add(book.getTitle());
            }
        }

        List<String> found = new ArrayList<>();
        for (Book book : DataStoreManager.getListBookByName(query)) {
            found.add(book.getTitle());
        }
        // Sets, because only membership is checked, not order.
        assertEquals(new HashSet<>(expected), new HashSet<>(found));
    }

    @Test
    public void historyAndBookmarkFlagsAreSetAndCleared() {
        Book book = DataStoreManager.getAllBook().get(0);

        DataStoreManager.saveBookHistory(book);
        DataStoreManager.saveBookBookmark(book, true);
        // The book must be the only entry in each list.
        assertEquals(List.of(book.id), ids(DataStoreManager.getListBookHistory()));
        assertEquals(List.of(book.id), ids(DataStoreManager.getListBookBookmark()));
        assertTrue(DataStoreManager.getIsBookmark(book));

        DataStoreManager.saveBookBookmark(book, false);
        assertEquals(List.of(), ids(DataStoreManager.getListBookBookmark()));
        assertFalse(DataStoreManager.getIsBookmark(book));
        // Clearing the bookmark leaves the history flag untouched.
        assertEquals(List.of(book.id), ids(DataStoreManager.getListBookHistory()));
    }

    @Test
    public void deleteNewBooksByNameRemovesOnlyNewRowsOfThatTitle() {
        Book bundled = DataStoreManager.getAllBook().get(0);
        // The twin shares the bundled book's title; the other's title only contains it.
        Book twin = newBook("9001", bundled.getTitle());
        Book other = newBook("9002", bundled.getTitle() + " II");
        DataStoreManager.saveBook(twin);
        DataStoreManager.saveBook(other);

        // Only the twin is passed, so only new rows with exactly its title should go.
        DataStoreManager.deleteNewBooksByName(new ArrayList<>(List.of(twin)));

        assertEquals(List.of(other.id), ids(DataStoreManager.getNewBookSave()));
        List<Book> sameTitle = DataStoreManager.getListBookByName(bundled.getTitle());
        // The search matches parts of titles and would also return the " II" book, so only exact
        // titles are kept.
        sameTitle.removeIf(book -> !book.getTitle().equals(bundled.getTitle()));
        assertEquals(List.of(bundled.id), ids(sameTitle));
    }

    @Test
    public void completedDownloadMovesTheFileToInternalStorage() throws Exception {
        AppTestSupport.setNetwork(true);
        DownloadSongManager.instance = null;
        Book book = serverNewBooks().get(0);

        // The returned id is the key used below to find the request and to name the finished
        // download.
        long id = DownloadSongManager.getInstance(context).download(book);

        // The host's DownloadManager writes the attachment to the request's destination.
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Robolectric's DownloadManager only records the request, so the test writes the file at
        // the request's destination itself.
        File written = new File(shadowOf(shadowOf(manager).getRequest(id)).getDestination().getPath());
        assertEquals(book.getSdcardURLBookExternal(context), written.getPath());
        byte[] content;
        try (InputStream in = new URL(book.getAttachment()).openStream()) {
            content = in.readAllBytes();
        }
        Files.write(written.toPath(), content);
        // The id ties the broadcast to this download; idle() then delivers it on the main looper.
        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        AppTestSupport.idle();

        assertArrayEquals(content, Files.readAllBytes(book.getSdcardURLBookInternal().toPath()));
        // After the move, no ebook_app folder is left in external documents.
        assertFalse(new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "ebook_app").exists());
    }

    /**
     * The ebooks the server offers to a device with no new books saved, as Home asks for them.
     */
    private static List<Book> serverNewBooks() {
        AppTestSupport.startServer();
        List<List<Book>> answer = new ArrayList<>();
        // An onError runs on the main looper during waitFor and fails the test with the server's
        // message.
        RequestManager.getNewBook(RuntimeEnvironment.getApplication(), "0", new CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                answer.add(response.getDataList(Book.class));
            }

            @Override
            public void onError(String message) {
                throw new AssertionError(message);
            }
        });
        // Fails with an AssertionError if no answer arrives within 10 s.
        AppTestSupport.waitFor(() -> !answer.isEmpty());
        return answer.get(0);
    }

    private static Book newBook(String id, String title) {
        Book book = new Book();
        book.id = id;
        book.title = title;
        return book;
    }

    private static List<String> ids(List<Book> books) {
        List<String> ids = new ArrayList<>();
        for (Book book : books) {
            ids.add(book.getId());
        }
        return ids;
    }
}
