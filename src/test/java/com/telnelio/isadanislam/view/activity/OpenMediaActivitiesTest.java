/*
 * Opens video, YouTube and audio books the way a user does, and checks each player screen's title,
 * details and playback state. first picks the first server book of a type, and serverBook turns it
 * into a Book. state finds a TextView by tag anywhere in the screen's window and returns its text,
 * such as "Playing " followed by the attachment. The refusal test points attachments at a file the
 * server lacks and drives the retry dialog; retryDialog waits for that dialog and checks its
 * message and button labels.
 */
package com.telnelio.isadanislam.view.activity;

import static com.telnelio.isadanislam.AppTestSupport.homeRow;
import static com.telnelio.isadanislam.AppTestSupport.idle;
import static com.telnelio.isadanislam.AppTestSupport.latestAlertDialog;
import static com.telnelio.isadanislam.AppTestSupport.serverBook;
import static com.telnelio.isadanislam.AppTestSupport.serverBooks;
import static com.telnelio.isadanislam.AppTestSupport.shownItem;
import static com.telnelio.isadanislam.AppTestSupport.startNext;
import static com.telnelio.isadanislam.AppTestSupport.texts;
import static com.telnelio.isadanislam.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.isadanislam.AppTestSupport;
import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.model.Book;
import com.telnelio.isadanislam.viewmodel.item.ItemBookOnlineVM;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

/**
 * The players: a video or a YouTube book from Home's Videos row, an audio book from a list, each
 * playing the stand-in server's book in the exomedia or YouTube stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenMediaActivitiesTest {

    /**
     * Set by openHome before each test.
     */
    private MainActivity main;

    @Before
    public void openHome() {
        AppTestSupport.startServer();
        main = AppTestSupport.launchApp().get();
        AppTestSupport.answerNewBooks(DialogInterface.BUTTON_NEGATIVE);
    }

    @Test
    public void aVideoOpensWithItsDetailsAndPlays() {
        Book video = serverBook(first("video"));
        // shownItem finds the row in Home's Videos row that shows the book's title.
        shownItem(homeRow(main, R.string.video).findViewById(R.id.rcv_data), video.title).performClick();
        idle();
        OpenVideoActivity screen = startNext(main, OpenVideoActivity.class).get();

        assertEquals(video.title, screen.getSupportActionBar().getTitle());
        // The texts of the details container must be title, author and description, in that order.
        assertEquals(Arrays.asList(video.title, video.author, video.description), texts(screen.findViewById(R.id.ll_details)));
        waitFor(() -> state(screen, "exomedia_state").equals("Playing " + video.attachment));
    }

    @Test
    public void mediaTheServerRefusesOffersToTryAgainOrLeave() {
        // The app's API base URL plus a path the server does not serve.
        String missing = main.getString(R.string.URL_API) + "files/not_on_server";
        Book video = serverBook(first("video"));
        video.attachment = missing + ".mp4";
        // The book is opened through its item view model because the changed attachment exists
        // only in this object, not in any list the app shows.
        new ItemBookOnlineVM(main, video, R.layout.item_book_grid_home_online).onItemClicked(null);
        OpenVideoActivity videoScreen = startNext(main, OpenVideoActivity.class).get();
        // Try again asks the server again, which refuses again; Cancel leaves the screen.
        retryDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Retrying must fail again and bring up a second dialog.
        AlertDialog again = retryDialog();
        assertEquals("Cannot play " + video.attachment, state(videoScreen, "exomedia_state"));
        // The positive button is Cancel, which must finish the player screen.
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(videoScreen.isFinishing());

        Book audio = serverBook(first("audio"));
        audio.attachment = missing + ".wav";
        new ItemBookOnlineVM(main, audio, R.layout.item_book_list).onItemClicked(null);
        OpenAudioActivity audioScreen = startNext(main, OpenAudioActivity.class).get();
        // For audio, only the dialog and the failed state are checked.
        retryDialog();
        assertEquals("Cannot play " + audio.attachment, state(audioScreen, "exomedia_state"));
    }

    @Test
    public void aYoutubeBookCuesItsVideoId() {
        Book youtube = serverBook(first("youtube"));
        shownItem(homeRow(main, R.string.video).findViewById(R.id.rcv_data), youtube.title).performClick();
        idle();
        OpenYoutubeVideoActivity screen = startNext(main, OpenYoutubeVideoActivity.class).get();

        assertEquals(youtube.title, screen.getSupportActionBar().getTitle());
        // The player cues the id the app passes (the book's publisher) and plays it once loaded.
        waitFor(() -> state(screen, "youtube_state").equals("Playing " + youtube.publisher));
    }

    @Test
    public void anAudioBookOpensFromAListWithItsDetailsAndPlays() {
        Book audio = serverBook(first("audio"));
        homeRow(main, R.string.video).findViewById(R.id.tv_more).performClick();
        idle();
        ListBookViewMoreOnlineActivity list = startNext(main, ListBookViewMoreOnlineActivity.class).get();
        RecyclerView rows = list.findViewById(R.id.rcv_data);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // The click goes to the row's root_view.
        shownItem(rows, audio.title).findViewById(R.id.root_view).performClick();
        idle();
        // The audio screen is started from the list screen, not from main, so startNext looks at
        // the list.
        OpenAudioActivity screen = startNext(list, OpenAudioActivity.class).get();

        assertEquals(audio.title, screen.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList(audio.title, audio.author, audio.description),
                texts((View) screen.findViewById(R.id.tv_title).getParent()));
        waitFor(() -> state(screen, "exomedia_state").equals("Playing " + audio.attachment));
    }

    /**
     * The retry dialog, once shown: the book could not be loaded, Try again or Cancel.
     */
    private AlertDialog retryDialog() {
        waitFor(() -> latestAlertDialog() != null);
        AlertDialog retry = latestAlertDialog();
        assertEquals(main.getString(R.string.error_LoadBook),
                ((TextView) retry.findViewById(android.R.id.message)).getText().toString());
        assertEquals(main.getString(R.string.tryAgain), retry.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        assertEquals(main.getString(R.string.cancel), retry.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        return retry;
    }

    private static Map<String, String> first(String type) {
        return serverBooks().stream().filter(book -> book.get("type").equals(type)).findFirst().get();
    }

    private static String state(Activity screen, String tag) {
        // findViewWithTag searches the whole decor view, so the state view can sit anywhere in the
        // window.
        return ((TextView) screen.getWindow().getDecorView().findViewWithTag(tag)).getText().toString();
    }
}
