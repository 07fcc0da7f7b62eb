/*
 * Drives the app's Home screen under Robolectric and compares what it shows with the local
 * server's JSON, the bundled offline quotes and what DataStoreManager has stored. Each test
 * launches MainActivity through AppTestSupport, answers or checks the new-books dialog, and waits
 * for the Home list to fill. It then reads the rows with rows(), which lays out the window and
 * maps each row title to its item texts in screen order. setUp diverts AsyncTask work into
 * backgroundWork, and only runBackgroundWork runs it. This lets a test see the screen locked while
 * books are being saved and unlocked once the save has run.
 */
package com.telnelio.isadanislam.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.telnelio.isadanislam.AppTestSupport;
import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.datastore.DataStoreManager;
import com.telnelio.isadanislam.model.Book;
import com.telnelio.isadanislam.model.Category;
import com.telnelio.isadanislam.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Home as the app opens it: its rows online and offline, and the offer of the server's new books.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Holds the diverted tasks in submission order. JUnit makes a new instance for each test, so
     * every test starts with this list empty.
     */
    private final List<Runnable> backgroundWork = new ArrayList<>();

    @Before
    public void setUp() {
        // Every test starts with the server up. Tests that need it gone switch the network off or
        // stop it afterwards.
        AppTestSupport.startServer();
        // Save tasks wait here until the test lets them run.
        ShadowPausedAsyncTask.overrideExecutor(backgroundWork::add);
    }

    /**
     * Declining the offer with the negative button loads Home without saving anything. The rows
     * must come in exactly this order: quote, category, video, new articles. Each row's items are
     * only checked to include their source, so a row may hold more.
     */
    @Test
    public void onlineHomeShowsQuoteCategoriesVideosAndNewArticles() throws IOException {
        MainActivity main = AppTestSupport.launchApp().get();
        answer(main, AlertDialog.BUTTON_NEGATIVE);
        // The list stays empty until the dialog is answered, so the rows are read only once the
        // adapter has items.
        AppTestSupport.waitFor(() -> homeList(main).getAdapter().getItemCount() > 0);

        // The map keeps on-screen order, so comparing its keys as a list checks both which rows
        // are shown and their order.
        Map<String, List<String>> rows = rows(main);
        assertEquals(Arrays.asList(main.getString(R.string.quote_of_the_day), main.getString(R.string.category),
                main.getString(R.string.video), main.getString(R.string.new_articles)), new ArrayList<>(rows.keySet()));
        // Page one of the dashboard is the reference for the quote and video rows.
        JsonElement dashboard = serverData("book/api/dashboard2?page=1");
        List<String> quote = rows.get(main.getString(R.string.quote_of_the_day));
        assertEquals(1, quote.size());
        // Any quote from the server's quote books passes, so the test does not depend on which one
        // the app picks.
        assertTrue(quote + " is not a server quote", serverQuotes(dashboard.getAsJsonObject().getAsJsonArray("quotes")).contains(quote.get(0)));
        assertTrue(rows.get(main.getString(R.string.category)).containsAll(categoryNames()));
        assertTrue(rows.get(main.getString(R.string.video)).containsAll(titles(dashboard.getAsJsonObject().getAsJsonArray("videos"))));
        assertTrue(rows.get(main.getString(R.string.new_articles)).containsAll(titles(DataStoreManager.getNewBook())));
    }

    /**
     * With the network off, no offer dialog appears, the video row is missing, and the quote comes
     * from the bundled asset.
     */
    @Test
    public void offlineHomeShowsOfflineQuoteCategoriesAndNewArticlesWithoutVideos() throws IOException {
        AppTestSupport.setNetwork(false);
        MainActivity main = AppTestSupport.launchApp().get();
        // Nothing is answered and there is no wait before rows() here, so Home must already be
        // filled when launchApp returns.
        assertNull(AppTestSupport.latestAlertDialog());

        Map<String, List<String>> rows = rows(main);
        assertEquals(Arrays.asList(main.getString(R.string.quote_of_the_day), main.getString(R.string.category),
                main.getString(R.string.new_articles)), new ArrayList<>(rows.keySet()));
        List<String> quote = rows.get(main.getString(R.string.quote_of_the_day));
        assertEquals(1, quote.size());
        assertTrue(quote + " is not an offline quote", offlineQuotes(main).contains(quote.get(0)));
        assertTrue(rows.get(main.getString(R.string.category)).containsAll(categoryNames()));
        assertTrue(rows.get(main.getString(R.string.new_articles)).containsAll(titles(DataStoreManager.getNewBook())));
    }

    @Test
    public void newBooksAreOfferedCancelJustLoadsHomeOkSavesQueuesAndRefreshes() throws IOException {
        // Asking with last_update 0 gets every new book. Its size is the count the offer must
        // name.
        JsonArray offered = serverData("book/api/get-new-books?last_update=0").getAsJsonArray();
        MainActivity main = AppTestSupport.launchApp().get();
        // num_books carries a %d placeholder, which is replaced by hand. For example, 3 offered
        // books turn "%d" into "3" in the expected phrase.
        assertTrue(offerMessage(main).contains(main.getString(R.string.num_books).replace("%d", "" + offered.size())));

        answer(main, AlertDialog.BUTTON_NEGATIVE);
        AppTestSupport.waitFor(() -> homeList(main).getAdapter().getItemCount() > 0);
        // Cancelling saves no book and queues no download.
        assertTrue(DataStoreManager.getNewBookSave().isEmpty());
        assertTrue(queuedDownloads().isEmpty());

        // The next start offers them again.
        MainActivity next = AppTestSupport.launchApp().get();
        // The save task is held in backgroundWork, so right after OK the screen refuses touches
        // and the drawer is locked.
        answer(next, AlertDialog.BUTTON_POSITIVE);
        assertFalse(takesInput(next));
        // Once the held save has run, input comes back.
        runBackgroundWork();
        AppTestSupport.waitFor(() -> takesInput(next));

        List<String> expectedTitles = titles(offered);
        assertEquals(sorted(expectedTitles), sorted(titles(DataStoreManager.getNewBookSave())));
        // Each offered book must queue two downloads, its attachment and its image. Both lists are
        // sorted because queue order is not checked.
        List<String> expectedDownloads = new ArrayList<>();
        for (JsonElement book : offered) {
            expectedDownloads.add(book.getAsJsonObject().get("attachment").getAsString());
            expectedDownloads.add(book.getAsJsonObject().get("image").getAsString());
        }
        assertEquals(sorted(expectedDownloads), sorted(queuedDownloads()));
        // After the save, Home reloads and the New Articles row lists every offered title.
        AppTestSupport.waitFor(() -> homeList(next).getAdapter().getItemCount() > 0);
        assertTrue(rows(next).get(next.getString(R.string.new_articles)).containsAll(expectedTitles));
    }

    /**
     * populateNewBooksToAdd: of the books the server sends, a saved one is offered again only when
     * the server's copy is newer, which then replaces it; with nothing to offer, Home loads at once.
     */
    @Test
    public void savedBooksAreNotOfferedAgainUnlessTheServerCopyIsNewer() throws IOException {
        // This count of the server's books later shows that the newer copy replaced the stored one
        // rather than being added beside it.
        int offered = serverData("book/api/get-new-books?last_update=0").getAsJsonArray().size();
        MainActivity main = AppTestSupport.launchApp().get();
        // The first start accepts the offer, so every server book is saved with the server's
        // modified_date.
        answer(main, AlertDialog.BUTTON_POSITIVE);
        runBackgroundWork();
        AppTestSupport.waitFor(() -> takesInput(main));

        // One saved book is deleted and saved again with an older date, making the stored copy
        // older than the server's. The server's date is kept to check the replacement.
        Book stale = DataStoreManager.getNewBookSave().get(0);
        String serverDate = stale.modified_date;
        DataStoreManager.deleteNewBooksByName(new ArrayList<>(Collections.singletonList(stale)));
        stale.modified_date = "2000-01-01 00:00:00";
        DataStoreManager.saveBook(stale);
        // The server answers with all its books again.
        DataStoreManager.saveLastNewBooksUpdateDate(0);

        // Only the aged book is newer on the server, so the offer names exactly 1 book.
        MainActivity next = AppTestSupport.launchApp().get();
        assertTrue(offerMessage(next).contains(next.getString(R.string.num_books).replace("%d", "1")));
        answer(next, AlertDialog.BUTTON_POSITIVE);
        runBackgroundWork();
        AppTestSupport.waitFor(() -> takesInput(next));
        List<Book> saved = DataStoreManager.getNewBookSave();
        // The count is unchanged, so the aged copy was replaced, not duplicated.
        assertEquals(offered, saved.size());
        for (Book book : saved) {
            // Books are matched by title, and the stored copy must carry the server's date again.
            if (book.title.equals(stale.title)) {
                assertEquals(serverDate, book.modified_date);
            }
        }

        // Every stored copy is now as new as the server's, so nothing is offered: Home fills with
        // no dialog shown.
        DataStoreManager.saveLastNewBooksUpdateDate(0);
        MainActivity third = AppTestSupport.launchApp().get();
        AppTestSupport.waitFor(() -> homeList(third).getAdapter().getItemCount() > 0);
        assertNull(AppTestSupport.latestAlertDialog());
    }

    @Test
    public void homeShowsTheStoredRowsWhenTheServerCannotBeReached() throws Exception {
        // startServer hands back the server only as an Object, so its stop method is found and
        // called by reflection. The app then starts with the server unreachable.
        Object server = AppTestSupport.startServer();
        server.getClass().getMethod("stop").invoke(server);
        MainActivity main = AppTestSupport.launchApp().get();
        // No dialog is answered here. Home falls back to the stored rows, without the video row.
        AppTestSupport.waitFor(() -> homeList(main).getAdapter().getItemCount() > 0);

        assertEquals(Arrays.asList(main.getString(R.string.quote_of_the_day), main.getString(R.string.category),
                main.getString(R.string.new_articles)), new ArrayList<>(rows(main).keySet()));
    }

    /** RecyclerView hands a holder that showed one row to another as the list scrolls. */
    @Test
    @SuppressWarnings("unchecked")
    public void aRowRecycledFromTheQuoteRowShowsItsMoreLink() {
        // A RecyclerView hands a holder that showed one row to another as the list scrolls.
        MainActivity main = AppTestSupport.launchApp().get();
        answer(main, AlertDialog.BUTTON_NEGATIVE);
        AppTestSupport.waitFor(() -> homeList(main).getAdapter().getItemCount() > 0);
        // getAdapter returns a raw-typed adapter, and this assignment is the unchecked conversion
        // the annotation silences.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = homeList(main).getAdapter();
        // One holder is made for the view type of row 0, then bound to two positions in turn, as
        // scrolling would do.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(homeList(main), adapter.getItemViewType(0));

        adapter.bindViewHolder(holder, HomeFragment.POSITION_ON_QUOTE);
        // The quote row hides the more link. Binding the same holder to New Articles must show the
        // link again, or the recycled row would keep it hidden.
        assertEquals(View.INVISIBLE, holder.itemView.findViewById(R.id.tv_more).getVisibility());
        adapter.bindViewHolder(holder, HomeFragment.POSITION_ON_NEW);
        assertEquals(main.getString(R.string.new_articles), ((TextView) holder.itemView.findViewById(R.id.tv_name)).getText());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.tv_more).getVisibility());
    }

    /**
     * The outer Home list, with one child view per row.
     */
    private static RecyclerView homeList(MainActivity main) {
        return main.findViewById(R.id.rcv_Collection);
    }

    /**
     * Home's rows as shown, on a screen big enough for all: each row's title and its items' texts.
     */
    private static Map<String, List<String>> rows(MainActivity main) {
        // A RecyclerView only creates children for rows that fit, so the window is measured and
        // laid out at 4000 by 8000 pixels. Without this, getChildCount would miss rows below the
        // screen.
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 4000, 8000);
        RecyclerView list = homeList(main);
        // The map keeps insertion order. A repeated row title would replace the earlier row's
        // items but keep its first position.
        Map<String, List<String>> rows = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The row's items are the texts of its inner rcv_data list.
            rows.put(((TextView) row.findViewById(R.id.tv_name)).getText().toString(),
                    AppTestSupport.texts(row.findViewById(R.id.rcv_data)));
        }
        return rows;
    }

    /** Waits for the new-books offer and returns its message. */
    private static String offerMessage(MainActivity main) {
        // The first text found in the dialog's window must be msg_have_new_books. The book count
        // is in the message view.
        AppTestSupport.waitFor(() -> AppTestSupport.latestAlertDialog() != null);
        AlertDialog dialog = AppTestSupport.latestAlertDialog();
        assertEquals(main.getString(R.string.msg_have_new_books), AppTestSupport.texts(dialog.getWindow().getDecorView()).get(0));
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void answer(MainActivity main, int button) {
        // Waits for a dialog, clicks the given button, then lets AppTestSupport settle the work
        // the click posted before the caller goes on.
        AppTestSupport.waitFor(() -> AppTestSupport.latestAlertDialog() != null);
        AppTestSupport.latestAlertDialog().getButton(button).performClick();
        AppTestSupport.idle();
    }

    private void runBackgroundWork() {
        // Fails if nothing was diverted, so a test cannot pass when the app never started its
        // save. The loop checks again after each run, so tasks queued while draining also run,
        // first in, first out.
        assertFalse("no save task started", backgroundWork.isEmpty());
        while (!backgroundWork.isEmpty()) {
            backgroundWork.remove(0).run();
        }
    }

    /** Touches reach the screen and the drawer can be opened. */
    private static boolean takesInput(MainActivity main) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Touch and the drawer lock must change together. A mismatch fails at once instead of
        // returning either value.
        boolean touchable = (main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0;
        boolean unlocked = drawer.getDrawerLockMode(GravityCompat.START) == DrawerLayout.LOCK_MODE_UNLOCKED;
        assertEquals("touch and drawer disagree", touchable, unlocked);
        return touchable;
    }

    /** The URIs the app queued on the platform's DownloadManager. */
    private static List<String> queuedDownloads() {
        // Requests are read by id from 0 up to getRequestCount, so this relies on ids being handed
        // out from 0 in queue order.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE));
        List<String> uris = new ArrayList<>();
        for (long id = 0; id < downloads.getRequestCount(); id++) {
            uris.add(shadowOf(downloads.getRequest(id)).getUri().toString());
        }
        return uris;
    }

    /** The "data" of the server's answer. */
    private static JsonElement serverData(String route) throws IOException {
        // IO errors propagate to the test. getAsJsonObject throws if the body is not a JSON
        // object.
        URL url = new URL("http://localhost:8089/backend/web/index.php/" + route);
        try (InputStream in = url.openStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().get("data");
        }
    }

    /** Every quote text of the quote books, "date#quote^quote|date#quote...". */
    private static List<String> serverQuotes(JsonArray quoteBooks) {
        // Entries are split on '|', and each one is "date#quotes" with quotes split on '^'.
        // Splitting on '#' at most once keeps any later '#' inside the quote text. For example,
        // "d1#a^b|d2#c" yields a, b and c.
        List<String> quotes = new ArrayList<>();
        for (JsonElement book : quoteBooks) {
            for (String entry : book.getAsJsonObject().get("description").getAsString().split("\\|")) {
                for (String quote : entry.split("#", 2)[1].split("\\^")) {
                    quotes.add(quote.trim());
                }
            }
        }
        return quotes;
    }

    private static List<String> offlineQuotes(Context context) throws IOException {
        // The asset holds quotes separated by '|', each trimmed before comparison.
        try (InputStream in = context.getAssets().open("quote/offline_quotes.txt")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return Arrays.stream(text.split("\\|")).map(String::trim).collect(Collectors.toList());
        }
    }

    /**
     * Fails on an empty store, so containsAll cannot pass on an empty list.
     */
    private static List<String> categoryNames() {
        List<String> names = new ArrayList<>();
        for (Category category : DataStoreManager.getListCategory()) {
            names.add(category.getName());
        }
        assertFalse(names.isEmpty());
        return names;
    }

    /**
     * Titles of JSON books. The empty check keeps containsAll and equality checks from passing
     * vacuously.
     */
    private static List<String> titles(JsonArray books) {
        List<String> titles = new ArrayList<>();
        for (JsonElement book : books) {
            titles.add(book.getAsJsonObject().get("title").getAsString());
        }
        assertFalse(titles.isEmpty());
        return titles;
    }

    /**
     * The same non-empty guard for stored books.
     */
    private static List<String> titles(List<Book> books) {
        List<String> titles = books.stream().map(book -> book.title).collect(Collectors.toList());
        assertFalse(titles.isEmpty());
        return titles;
    }

    /**
     * Sorts a copy, leaving the caller's list untouched, so two lists can be compared regardless
     * of order.
     */
    private static List<String> sorted(List<String> list) {
        List<String> copy = new ArrayList<>(list);
        Collections.sort(copy);
        return copy;
    }
}
