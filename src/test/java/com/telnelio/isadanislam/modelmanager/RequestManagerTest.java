/*
 * Drives RequestManager calls against the local test server that AppTestSupport starts, and
 * records each outcome through one shared CompleteListener: a success goes into answer and a
 * failure message into error. Each test issues a call, then polls with waitFor until either field
 * is set, so these fields carry the result from the callback to the assertions. The paging test
 * rebuilds the expected page from the server's books.tsv file. The error test checks a rejected
 * request, then an unreachable server, and restarts the server in a finally block so later tests
 * find it running.
 */
package com.telnelio.isadanislam.modelmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.telnelio.isadanislam.AppTestSupport;
import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.model.Book;
import com.telnelio.isadanislam.network.ApiResponse;
import com.telnelio.isadanislam.network.BaseRequest.CompleteListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * RequestManager against the stand-in server of stubs/server: an answer parsed by ApiResponse, and
 * the failures that must reach onError.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set only by the listener below. Null means no callback has arrived yet, which is the
     * condition waitFor polls on.
     */
    private ApiResponse answer;
    private String error;

    private final CompleteListener listener = new CompleteListener() {
        @Override
        public void onSuccess(ApiResponse response) {
            answer = response;
        }

        @Override
        public void onError(String message) {
            error = message;
        }
    };

    @Test
    public void bookListPageComesFromServerData() throws Exception {
        AppTestSupport.startServer();
        // PAGE_SIZE is read by reflection from the server class at runtime, so the expected page
        // bounds follow the server's own setting rather than a number copied here.
        int pageSize = Class.forName("ApiServer").getField("PAGE_SIZE").getInt(null);
        // Ebooks of the server's data file as "title/category id", in its (id) order.
        List<String> ebooks = new ArrayList<>();
        List<String> rows = Files.readAllLines(Paths.get("stubs/server/books.tsv"));
        // Columns are located by name through the header row, so the order of columns in the file
        // does not affect the test.
        List<String> header = List.of(rows.get(0).split("\t"));
        for (String row : rows.subList(1, rows.size())) {
            // The -1 limit keeps trailing empty cells, so a row whose last columns are blank still
            // has an index for every header.
            String[] cells = row.split("\t", -1);
            if (cells[header.indexOf("type")].equals("ebook")) {
                ebooks.add(cells[header.indexOf("title")] + "/" + cells[header.indexOf("category_id")]);
            }
        }

        // Page "2" is requested, so the expected slice starts after the first pageSize ebooks.
        RequestManager.getBookList(context, "ebook", "", "", "2", listener);
        AppTestSupport.waitFor(() -> answer != null || error != null);

        assertNull(error);
        List<String> page = new ArrayList<>();
        for (Book book : answer.getDataList(Book.class)) {
            page.add(book.getTitle() + "/" + book.getCategoryId());
        }
        // For example, with pageSize 10 and 25 ebooks, page 2 is entries 10 to 19. Math.min caps
        // the end when the last page is short, so 15 ebooks would give entries 10 to 14.
        assertEquals(ebooks.subList(pageSize, Math.min(2 * pageSize, ebooks.size())), page);
        // total_page is the ceiling of count / pageSize, done in integer arithmetic. For example,
        // 25 ebooks at 10 per page give (25 + 9) / 10 = 3.
        assertEquals(String.valueOf((ebooks.size() + pageSize - 1) / pageSize), answer.getValueFromRoot("total_page"));
    }

    @Test
    public void errorAnswerAndServerDownReachOnError() throws Exception {
        Object server = AppTestSupport.startServer();
        // The empty argument before the content makes the server answer with an error. The server
        // must then hold no new feedback record.
        RequestManager.feedback(context, "Amina", "amina@example.com", "", "Hello", listener);
        AppTestSupport.waitFor(() -> answer != null || error != null);

        assertNull(answer);
        assertEquals("Missing parameter: subject", error);
        assertTrue(AppTestSupport.serverRecords("getFeedbacks").isEmpty());

        // The server's class is known only at runtime, so stop is called by reflection. The
        // finally block restarts the server even if an assertion fails.
        server.getClass().getMethod("stop").invoke(server);
        try {
            // error still holds the first message. It must be cleared, or the next waitFor would
            // return at once.
            error = null;
            RequestManager.getCategory(context, listener);
            AppTestSupport.waitFor(() -> answer != null || error != null);

            assertNull(answer);
            assertEquals(context.getString(R.string.msg_connection_network_error), error);
        } finally {
            AppTestSupport.startServer();
        }
    }
}
