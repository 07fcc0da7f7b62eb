/*
 * Opens the list screens from Home and compares the titles they show with the expected ones: the
 * seeded database books for offline lists and the test server's books for online lists. Before
 * each test, openHome starts the server, launches the app and declines the new-books prompt.
 * Online lists load page by page as the list scrolls, so the tests call scrollToEnd inside waitFor
 * until the adapter holds the expected count. They then read titles with shownTitles, which
 * scrolls to every position so each row is laid out. serverCategory fetches the categories through
 * RequestManager to find the id behind the name shown on a card.
 */
package com.telnelio.isadanislam.view.activity;

import static com.telnelio.isadanislam.AppTestSupport.homeRow;
import static com.telnelio.isadanislam.AppTestSupport.idle;
import static com.telnelio.isadanislam.AppTestSupport.serverBooks;
import static com.telnelio.isadanislam.AppTestSupport.startNext;
import static com.telnelio.isadanislam.AppTestSupport.texts;
import static com.telnelio.isadanislam.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.isadanislam.AppTestSupport;
import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.model.Category;
import com.telnelio.isadanislam.modelmanager.RequestManager;
import com.telnelio.isadanislam.network.ApiResponse;
import com.telnelio.isadanislam.network.BaseRequest;
import com.telnelio.isadanislam.viewmodel.item.ItemCategoryOnlineVM;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The category lists and the "More" lists, opened from Home as a user does, against the seeded
 * database and the stand-in server's data.
 */
@RunWith(RobolectricTestRunner.class)
public class ListBookActivitiesTest {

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
    public void aCategoryListsItsBooksOfflineFromTheDatabaseAndOnlineFromTheServer() {
        // The first card of Home's category row. Its first text is taken as the category name.
        View card = homeRow(main, R.string.category).<RecyclerView>findViewById(R.id.rcv_data).getChildAt(0);
        card.performClick();
        idle();
        ListBookOfflineActivity offline = startNext(main, ListBookOfflineActivity.class).get();
        Category category = serverCategory(texts(card).get(0));
        assertEquals(category.getName(), offline.getSupportActionBar().getTitle());
        // The offline list must show exactly the seeded books whose categoryId matches, in seed
        // order.
        assertEquals(titles(AppTestSupport.seedBooks().stream()
                .filter(book -> book.get("categoryId").equals(category.getId()))), shownTitles(offline));

        // No screen of the app lists the server's categories; their item view model opens the online list.
        new ItemCategoryOnlineVM(main, category, R.layout.item_category_type_1_online).onItemClicked(null);
        ListBookOnlineActivity online = startNext(main, ListBookOnlineActivity.class).get();
        // Quotes are left out of the expected online list; the other types are kept in server
        // order.
        List<String> books = titles(serverBooks().stream().filter(book -> !book.get("type").equals("quote")
                && book.get("category_id").equals(category.getId())));
        RecyclerView list = online.findViewById(R.id.rcv_data);
        // Each poll scrolls to the bottom to trigger the next page load. The condition holds once
        // every page has arrived.
        waitFor(() -> {
            scrollToEnd(list);
            return list.getAdapter().getItemCount() == books.size();
        });
        assertEquals(category.getName(), online.getSupportActionBar().getTitle());
        assertEquals(books, shownTitles(online));
    }

    @Test
    public void moreListsTheStoredBooksOfflineAndPagesTheServersBooksOnline() throws Exception {
        // "More" on the new-articles row opens the stored list, titled with the all-articles
        // string.
        homeRow(main, R.string.new_articles).findViewById(R.id.tv_more).performClick();
        idle();
        ListBookViewMoreOfflineActivity stored = startNext(main, ListBookViewMoreOfflineActivity.class).get();
        assertEquals(main.getString(R.string.all_articles), stored.getSupportActionBar().getTitle());
        assertEquals(titles(AppTestSupport.seedBooks().stream()), shownTitles(stored));

        homeRow(main, R.string.video).findViewById(R.id.tv_more).performClick();
        idle();
        ListBookViewMoreOnlineActivity more = startNext(main, ListBookViewMoreOnlineActivity.class).get();
        assertEquals(main.getString(R.string.video), more.getSupportActionBar().getTitle());
        // The Videos row asks for the recently updated books: every type but quotes, newest first.
        List<String> books = titles(serverBooks().stream().filter(book -> !book.get("type").equals("quote"))
                .sorted(Comparator.comparing((Map<String, String> book) -> book.get("modified_date")).reversed()));
        // Read by reflection from the server class, as in the other paging test.
        int pageSize = Class.forName("ApiServer").getField("PAGE_SIZE").getInt(null);
        RecyclerView list = more.findViewById(R.id.rcv_data);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The first load holds exactly one page.
        assertEquals(pageSize, list.getAdapter().getItemCount());
        List<String> top = new ArrayList<>();
        // Only the children currently laid out are read. They must match the start of the expected
        // order.
        for (int i = 0; i < list.getChildCount(); i++) {
            top.add(texts(list.getChildAt(i)).get(0));
        }
        assertEquals(books.subList(0, top.size()), top);

        waitFor(() -> {
            scrollToEnd(list);
            return list.getAdapter().getItemCount() > pageSize;
        });
        // One scroll to the end adds exactly one page, for example 10 items become 20.
        assertEquals(2 * pageSize, list.getAdapter().getItemCount());

        waitFor(() -> {
            scrollToEnd(list);
            return list.getAdapter().getItemCount() == books.size();
        });
        // Pages follow one another; at the last one (total_page) scrolling on asks for no further
        // page: an empty one would add nothing but show "No data".
        for (int i = 0; i < 10; i++) {
            list.scrollBy(0, -40);
            scrollToEnd(list);
            Thread.sleep(30);
            idle();
        }
        assertEquals(books, shownTitles(more));
        // The no-data text's parent is the view that is hidden or shown, so its visibility is what
        // the test checks.
        assertEquals(View.GONE, ((View) more.findViewById(R.id.tv_no_data).getParent()).getVisibility());
    }

    @Test
    public void aListWithoutBooksSaysNoData() {
        Category empty = new Category();
        // Id "0" is expected to match no server book, so the list must end empty.
        empty.id = "0";
        empty.name = "Empty";
        new ItemCategoryOnlineVM(main, empty, R.layout.item_category_type_1_online).onItemClicked(null);
        ListBookOnlineActivity online = startNext(main, ListBookOnlineActivity.class).get();
        TextView noData = online.findViewById(R.id.tv_no_data);
        // The parent becomes visible only after the empty answer has been handled.
        waitFor(() -> ((View) noData.getParent()).getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.no_data), noData.getText().toString());
        assertEquals(0, online.<RecyclerView>findViewById(R.id.rcv_data).getAdapter().getItemCount());
    }

    private Category serverCategory(String name) {
        List<Category> categories = new ArrayList<>();
        RequestManager.getCategory(main, new BaseRequest.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                categories.addAll(response.getDataList(Category.class));
            }

            @Override
            public void onError(String message) {
                throw new AssertionError(message);
            }
        });
        // Blocks until the callback fills the list. An error callback throws AssertionError and
        // fails the test.
        waitFor(() -> !categories.isEmpty());
        // get() throws if no server category carries the name shown on the card.
        return categories.stream().filter(category -> category.getName().equals(name)).findFirst().get();
    }

    private static List<String> titles(Stream<Map<String, String>> books) {
        return books.map(book -> book.get("title")).collect(Collectors.toList());
    }

    /**
     * The titles a list screen shows, item by item from the top.
     */
    private static List<String> shownTitles(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.rcv_data);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling to i and idling lays out the row at position i, so findViewByPosition
            // returns a view even past the first screenful.
            list.scrollToPosition(i);
            idle();
            titles.add(texts(list.getLayoutManager().findViewByPosition(i)).get(0));
        }
        return titles;
    }

    private static void scrollToEnd(RecyclerView list) {
        // Steps 40 pixels at a time until the list cannot move down any further.
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, 40);
        }
    }
}
