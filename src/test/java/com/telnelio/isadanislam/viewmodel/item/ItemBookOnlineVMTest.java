/*
 * Calls ItemBookOnlineVM.onItemClicked directly, without a view, for an ebook whose attachment
 * points at a FlakyFileServer. One test lets a download break off and cancels the error dialog. It
 * then opens the same book from a fresh launch and requires the reader's file to equal the whole
 * content. The other holds the download until the progress dialog is cancelled, then lets it end
 * and checks that no reader and no dialog follow. home() and ebook() both call startServer.
 */
package com.telnelio.isadanislam.viewmodel.item;

import static com.telnelio.isadanislam.AppTestSupport.latestAlertDialog;
import static com.telnelio.isadanislam.AppTestSupport.serverBooks;
import static com.telnelio.isadanislam.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.TextView;

import com.folioreader.ReaderActivity;
import com.telnelio.isadanislam.AppTestSupport;
import com.telnelio.isadanislam.FlakyFileServer;
import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.model.Book;
import com.telnelio.isadanislam.view.activity.MainActivity;
import com.telnelio.isadanislam.widgets.dialog.ProgressBarDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * An ebook of the server's lists, downloaded before it is read: a download that broke off is not
 * read as the book, and leaving the progress opens nothing afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemBookOnlineVMTest {

    /**
     * Each test must set this before ebook() reads files.url(). stopFiles calls stop on it after
     * every test.
     */
    private FlakyFileServer files;

    @After
    public void stopFiles() {
        files.stop();
    }

    @Test
    public void anEbookWhoseDownloadBrokeOffIsFetchedWholeWhenOpenedAgain() throws Exception {
        files = new FlakyFileServer(true, false);
        Book book = ebook();
        new ItemBookOnlineVM(home(), book, R.layout.item_book_grid_all_online).onItemClicked(null);
        waitFor(() -> latestAlertDialog() != null);
        // The positive button on the retry dialog is Cancel, so the broken-off download is left as
        // it is.
        latestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle();

        // A fresh launch with the same Book. The partial file left behind must not be read as the
        // book: the second open must deliver the full content.
        MainActivity again = home();
        new ItemBookOnlineVM(again, book, R.layout.item_book_grid_all_online).onItemClicked(null);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ReaderActivity reader = AppTestSupport.startNext(again, ReaderActivity.class).get();
        TextView path = reader.getWindow().getDecorView().findViewWithTag("folio_path");
        assertArrayEquals(files.content, Files.readAllBytes(new File(path.getText().toString()).toPath()));
    }

    @Test
    public void cancellingTheProgressLeavesAndOpensNothingWhenTheDownloadEnds() throws Exception {
        files = new FlakyFileServer(false, true);
        // The latch is counted down only after the progress dialog has been cancelled.
        files.gate = new CountDownLatch(1);
        Book book = ebook();
        MainActivity main = home();
        new ItemBookOnlineVM(main, book, R.layout.item_book_grid_all_online).onItemClicked(null);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressBarDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog progress = ShadowDialog.getLatestDialog();
        AppTestSupport.clickText(progress.getWindow().getDecorView(), main.getString(R.string.cancel));
        // Cancelling the progress finishes the activity.
        assertTrue(main.isFinishing());

        files.gate.countDown();
        // Waits until AsyncTask's pool has no active thread, meaning the download task has ended.
        // It then idles so any posted result would run, and that result must start no reader and
        // show no dialog.
        waitFor(() -> ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0);
        AppTestSupport.idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertNull(latestAlertDialog());
    }

    /** The app started anew, its Home shown. */
    private static MainActivity home() {
        // A freshly launched app with the new-books offer declined.
        AppTestSupport.startServer();
        MainActivity main = AppTestSupport.launchApp().get();
        AppTestSupport.answerNewBooks(DialogInterface.BUTTON_NEGATIVE);
        return main;
    }

    /** The server's first ebook, its file served by files. */
    private Book ebook() {
        // The first ebook row from the server, with its attachment replaced by files.url(). Unlike
        // the offline tests, it is not saved to the store.
        AppTestSupport.startServer();
        Book book = AppTestSupport.serverBook(serverBooks().stream()
                .filter(row -> row.get("type").equals("ebook")).findFirst().get());
        book.attachment = files.url();
        return book;
    }
}
