/*
 * Runs searches on the Search screen with the network off and compares the results against titles
 * read directly from the bundled assets/db/seed.json. Queries are sent through the search icon or
 * the keyboard's search action. After each one, the test idles and compares the adapter count and
 * the shown texts with seedTitlesHolding, which matches lowercased titles against a lowercase
 * part.
 */
package com.telnelio.isadanislam.view.fragment;

import static com.telnelio.isadanislam.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.isadanislam.AppTestSupport;
import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.view.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FragmentSearchTest {

    @Test
    public void searchListsTheStoredBooksWhoseTitleHoldsTheText() throws Exception {
        AppTestSupport.setNetwork(false);
        MainActivity main = AppTestSupport.launchApp().get();
        AppTestSupport.selectDrawerItem(main, R.id.nav_search);
        EditText query = main.findViewById(R.id.edt_search);
        RecyclerView list = main.findViewById(R.id.rcv_data);
        View screen = main.getWindow().getDecorView();

        // The query is uppercase while the expected titles are matched on "ess", so the app's
        // search must ignore case.
        query.setText("ESS");
        main.findViewById(R.id.imv_search).performClick();
        AppTestSupport.idle();
        List<String> expected = seedTitlesHolding(main, "ess");
        assertEquals(expected.size(), list.getAdapter().getItemCount());
        // containsAll is used rather than equality because texts returns every text in the list's
        // rows, not just titles.
        assertTrue(texts(list).containsAll(expected));

        // an empty query only tells the user, the results stay
        query.setText("");
        main.findViewById(R.id.imv_search).performClick();
        AppTestSupport.idle();
        assertTrue(texts(screen).contains(main.getString(R.string.message_search_empty)));
        assertTrue(texts(list).containsAll(expected));

        // the keyboard's search key searches as the icon does
        query.setText("xyz");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.idle();
        // The expected count comes from the seed file rather than a fixed zero, and the no-data
        // message must be shown.
        assertEquals(seedTitlesHolding(main, "xyz").size(), list.getAdapter().getItemCount());
        assertTrue(texts(screen).contains(main.getString(R.string.no_data)));
    }

    /** The titles of the bundled books (assets/db/seed.json) that hold part, ignoring case. */
    private static List<String> seedTitlesHolding(Context context, String part) throws Exception {
        List<String> titles = new ArrayList<>();
        try (InputStream in = context.getAssets().open("db/seed.json")) {
            JSONArray books = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getJSONArray("books");
            for (int i = 0; i < books.length(); i++) {
                String title = books.getJSONObject(i).getString("title");
                // The caller passes part in lowercase, since only the title is lowercased here.
                if (title.toLowerCase().contains(part)) {
                    titles.add(title);
                }
            }
        }
        return titles;
    }
}
