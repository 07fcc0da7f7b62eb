package com.telnelio.isadanislam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.telnelio.isadanislam.model.Book;
import com.telnelio.isadanislam.view.activity.MainActivity;
import com.telnelio.isadanislam.view.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * What the tests do in the host's place: start the stand-in API server, run the app from its
 * launcher, start the activities the app asks for, let the main looper and the network answer.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * The stand-in server of stubs/server (default package, so reached by reflection).
     */
    public static Object startServer() {
        try {
            return Class.forName("ApiServer").getMethod("start", int.class).invoke(null, 8089);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A list the running server recorded, e.g. "getDeviceTokens" or "getFeedbacks".
     */
    public static List<?> serverRecords(String getter) {
        try {
            Object server = startServer();
            return (List<?>) server.getClass().getMethod(getter).invoke(server);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setNetwork(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED) : null);
    }

    /**
     * Launches SplashActivity, lets its 2 s pass and starts the MainActivity it asks for; the
     * splash, which finished itself, is then stopped and destroyed as the host would do (else the
     * process would never count as in the background).
     */
    public static ActivityController<MainActivity> launchApp() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ActivityController<MainActivity> main = startNext(splash.get(), MainActivity.class);
        if (splash.get().isFinishing()) {
            splash.pause().stop().destroy();
        }
        idle();
        return main;
    }

    /**
     * Starts, as the host would, the activity that {@code from} asked for last.
     */
    public static <T extends Activity> ActivityController<T> startNext(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds (network answers arrive on it), at most 10 s.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            idle();
        }
    }

    public static AlertDialog latestAlertDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    /**
     * The texts of the visible text views under view, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Picks an item of the main screen's drawer (its NavigationView), as a tap on it would.
     */
    public static void selectDrawerItem(Activity main, int itemId) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    /**
     * Taps the text view under root showing text: the click goes to the nearest view, from it
     * up, that takes clicks.
     */
    public static void clickText(View root, String text) {
        View view = find(root, text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("nothing to tap shows \"" + text + "\"");
        }
        view.performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps the Store screen's tab at position and returns the page the pager then shows.
     */
    public static View openStoreTab(FragmentActivity main, int position) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(position).view.performClick();
        idle();
        int shown = ((ViewPager) main.findViewById(R.id.view_pagger)).getCurrentItem();
        Fragment store = main.getSupportFragmentManager().findFragmentById(R.id.frame_content);
        return store.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pagger + ":" + shown).requireView();
    }

    // ---- lists, rows and data (book lists and players)

    /**
     * Answers Home's new-books dialog, shown once the server has answered, with
     * DialogInterface.BUTTON_POSITIVE (OK) or BUTTON_NEGATIVE (Cancel).
     */
    public static void answerNewBooks(int button) {
        waitFor(() -> latestAlertDialog() != null);
        latestAlertDialog().getButton(button).performClick();
        idle();
    }

    /**
     * Home's row named getString(nameRes), scrolled into view once Home shows it.
     */
    public static View homeRow(Activity main, int nameRes) {
        String name = main.getString(nameRes);
        RecyclerView home = main.findViewById(R.id.rcv_Collection);
        View[] row = new View[1];
        waitFor(() -> {
            for (int i = 0; i < home.getAdapter().getItemCount() && row[0] == null; i++) {
                home.scrollToPosition(i);
                idle();
                RecyclerView.ViewHolder holder = home.findViewHolderForAdapterPosition(i);
                TextView title = holder == null ? null : holder.itemView.findViewById(R.id.tv_name);
                if (title != null && name.contentEquals(title.getText())) {
                    row[0] = holder.itemView;
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    /**
     * The item of a list that shows text, scrolling the list on (as a user drags it, which also
     * loads further pages) until that item is on screen.
     */
    public static View shownItem(RecyclerView list, String text) {
        View[] item = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount() && item[0] == null; i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    item[0] = list.getChildAt(i);
                }
            }
            if (item[0] == null) {
                boolean across = list.getLayoutManager().canScrollHorizontally();
                list.scrollBy(across ? 20 : 0, across ? 0 : 20);
            }
            return item[0] != null;
        });
        return item[0];
    }

    /**
     * The rows of the stand-in server's books (stubs/server/books.tsv), in file order.
     */
    public static List<Map<String, String>> serverBooks() {
        try {
            List<String> lines = Files.readAllLines(Paths.get("stubs/server/books.tsv"), StandardCharsets.UTF_8);
            String[] header = lines.get(0).split("\t");
            List<Map<String, String>> rows = new ArrayList<>();
            for (String line : lines.subList(1, lines.size())) {
                String[] cells = line.split("\t", -1);
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 0; i < header.length; i++) {
                    row.put(header[i], cells[i]);
                }
                rows.add(row);
            }
            return rows;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A book of the server's data as the server sends it (Gson from the row, with absolute file URLs).
     */
    public static Book serverBook(Map<String, String> row) {
        Map<String, String> json = new LinkedHashMap<>(row);
        String base = RuntimeEnvironment.getApplication().getString(R.string.URL_API);
        for (String file : new String[]{"attachment", "image"}) {
            if (!row.get(file).contains("://")) {
                json.put(file, base + row.get(file));
            }
        }
        return new Gson().fromJson(new Gson().toJson(json), Book.class);
    }

    /**
     * The bundled books of the seeded database (assets/db/seed.json), in file order.
     */
    public static List<Map<String, String>> seedBooks() {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("db/seed.json")) {
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return new Gson().fromJson(seed.get("books"), new TypeToken<List<Map<String, String>>>() { }.getType());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
