/*
 * Taps ebook cards in Home's New Articles row, then starts the ReaderActivity the app requested
 * through startNext and inspects its tagged views. folio_path holds the path the reader got, and
 * folio_error shows whether it failed. Downloaded files are compared byte for byte with the
 * server's files under stubs/server or with FlakyFileServer's content. A refused download must
 * show the retry dialog and start nothing. tagged() finds a view by tag in an activity's window.
 */
package com.telnelio.isadanislam.viewmodel.item;

import static com.telnelio.isadanislam.AppTestSupport.homeRow;
import static com.telnelio.isadanislam.AppTestSupport.idle;
import static com.telnelio.isadanislam.AppTestSupport.latestAlertDialog;
import static com.telnelio.isadanislam.AppTestSupport.serverBooks;
import static com.telnelio.isadanislam.AppTestSupport.shownItem;
import static com.telnelio.isadanislam.AppTestSupport.startNext;
import static com.telnelio.isadanislam.AppTestSupport.texts;
import static com.telnelio.isadanislam.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.folioreader.ReaderActivity;
import com.telnelio.isadanislam.AppTestSupport;
import com.telnelio.isadanislam.FlakyFileServer;
import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.datastore.DataStoreManager;
import com.telnelio.isadanislam.model.Book;
import com.telnelio.isadanislam.view.activity.MainActivity;
import com.telnelio.isadanislam.widgets.dialog.ProgressBarDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

/**
 * Opening an ebook from Home's New Articles: a new book is downloaded from the stand-in server
 * first (a cut download resumes on Try again), a bundled one opens from the assets, both in the
 * reader stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemBookOfflineVMTest {

    @Test
    public void aNewBookIsDownloadedWithProgressThenReadAndRecordedInHistory() throws Exception {
        AppTestSupport.startServer();
        // Accepting the offer saves the server's books. The first card's first text is its title,
        // which finds the matching server row and its attachment path.
        MainActivity main = AppTestSupport.launchApp().get();
        AppTestSupport.answerNewBooks(DialogInterface.BUTTON_POSITIVE);
        View card = homeRow(main, R.string.new_articles).<RecyclerView>findViewById(R.id.rcv_data).getChildAt(0);
        Map<String, String> book = serverBooks().stream()
                .filter(row -> row.get("title").equals(texts(card).get(0))).findFirst().get();

        card.performClick();
        // The download finishes before the reader is requested, so the test waits until an
        // activity start is pending.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ReaderActivity reader = startNext(main, ReaderActivity.class).get();

        // The progress dialog shown during the download must be closed once the reader is
        // requested.
        Dialog progress = ShadowDialog.getShownDialogs().stream()
                .filter(dialog -> dialog instanceof ProgressBarDialog).findFirst().get();
        assertFalse(progress.isShowing());
        File stored = new File(tagged(reader, "folio_path").getText().toString());
        // The file must be stored under the app's files folder and be identical to the server's
        // file.
        assertTrue(stored.getPath().startsWith(main.getFilesDir().getPath()));
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server", book.get("attachment"))),
                Files.readAllBytes(stored.toPath()));
        assertEquals(View.GONE, tagged(reader, "folio_error").getVisibility());
        // Opening the book records it in history, matched by id.
        assertTrue(DataStoreManager.getListBookHistory().stream().anyMatch(read -> read.id.equals(book.get("id"))));
    }

    @Test
    public void aRefusedDownloadOffersToTryAgain() {
        AppTestSupport.startServer();
        Book book = AppTestSupport.serverBook(serverBooks().stream()
                .filter(row -> row.get("type").equals("ebook")).findFirst().get());
        // The attachment is pointed at a name under the URL_API base that the server does not
        // have. Saving the book puts it in New Articles.
        book.attachment = RuntimeEnvironment.getApplication().getString(R.string.URL_API) + "files/not_on_server.epub";
        DataStoreManager.saveBook(book);
        MainActivity main = AppTestSupport.launchApp().get();
        AppTestSupport.answerNewBooks(DialogInterface.BUTTON_NEGATIVE);

        shownItem(homeRow(main, R.string.new_articles).findViewById(R.id.rcv_data), book.title).performClick();
        waitFor(() -> latestAlertDialog() != null);
        AlertDialog retry = latestAlertDialog();
        assertEquals(main.getString(R.string.error_LoadBook),
                ((TextView) retry.findViewById(android.R.id.message)).getText().toString());
        // Try again is the negative button and Cancel the positive one. Tests that retry click
        // BUTTON_NEGATIVE.
        assertEquals(main.getString(R.string.tryAgain), retry.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        assertEquals(main.getString(R.string.cancel), retry.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        // A refused download must request no reader.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void tryAgainAfterADownloadCutMidwayResumesWhereItStopped() throws Exception {
        AppTestSupport.startServer();
        FlakyFileServer files = new FlakyFileServer(true, true);
        Book book = AppTestSupport.serverBook(serverBooks().stream()
                .filter(row -> row.get("type").equals("ebook")).findFirst().get());
        // The book's file is served by FlakyFileServer, which records each request's Range header
        // in ranges and holds the whole file in content.
        book.attachment = files.url();
        DataStoreManager.saveBook(book);
        MainActivity main = AppTestSupport.launchApp().get();
        AppTestSupport.answerNewBooks(DialogInterface.BUTTON_NEGATIVE);

        shownItem(homeRow(main, R.string.new_articles).findViewById(R.id.rcv_data), book.title).performClick();
        waitFor(() -> latestAlertDialog() != null);
        // Clicks Try again after the first download broke off.
        latestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ReaderActivity reader = startNext(main, ReaderActivity.class).get();

        // The second recorded range, from the retry, must ask from a non-zero offset to the end,
        // such as bytes=512-, so the retry resumes instead of starting over. The stored file must
        // still equal the whole content.
        assertTrue(files.ranges.get(1), files.ranges.get(1).matches("bytes=[1-9][0-9]*-"));
        assertArrayEquals(files.content, Files.readAllBytes(Paths.get(tagged(reader, "folio_path").getText().toString())));
        files.stop();
    }

    @Test
    public void aBundledBookOpensFromTheAssets() {
        // Offline, no offer appears, and the first seed book opens straight from the assets.
        AppTestSupport.setNetwork(false);
        MainActivity main = AppTestSupport.launchApp().get();
        Map<String, String> bundled = AppTestSupport.seedBooks().get(0);

        shownItem(homeRow(main, R.string.new_articles).findViewById(R.id.rcv_data), bundled.get("title")).performClick();
        // Nothing is downloaded, so idling the main looper is enough for the reader request to be
        // pending.
        idle();
        ReaderActivity reader = startNext(main, ReaderActivity.class).get();
        // The reader gets the asset URL built from the seed book's attachment. No error view and
        // no dialog may show.
        assertEquals("file:///android_asset/" + bundled.get("attachment"), tagged(reader, "folio_path").getText());
        assertEquals(View.GONE, tagged(reader, "folio_error").getVisibility());
        assertNull(latestAlertDialog());
    }

    private static TextView tagged(Activity screen, String tag) {
        return screen.getWindow().getDecorView().findViewWithTag(tag);
    }
}
