/*
 * Exercises the Settings screen reached from the drawer. The check-new switch decides whether Home
 * shows the new-books dialog, and the notification row starts the system's notification settings
 * for the app. The first test dismisses the launch dialog, turns the switch off, returns Home and
 * waits for content with no dialog. It then turns the switch back on, returns Home and expects the
 * dialog with the new-books message. openSettings selects the drawer item and returns the switch,
 * which is looked up again after each visit.
 */
package com.telnelio.isadanislam.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.isadanislam.AppTestSupport;
import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentSettingsTest {

    @Test
    public void checkNewArticlesOffKeepsHomeFromAskingTheServerAndOnMakesItAsk() {
        AppTestSupport.startServer();
        MainActivity main = AppTestSupport.launchApp().get();
        AppTestSupport.waitFor(() -> AppTestSupport.latestAlertDialog() != null);
        AppTestSupport.latestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppTestSupport.idle();

        SwitchCompat checkNew = openSettings(main);
        // The switch starts checked, since the launch has run the first-install setup.
        assertTrue(checkNew.isChecked());
        checkNew.performClick();
        AppTestSupport.selectDrawerItem(main, R.id.nav_home);
        RecyclerView home = main.findViewById(R.id.rcv_Collection);
        // Waiting for Home's content gives the check time to run before asserting that no dialog
        // appeared.
        AppTestSupport.waitFor(() -> home.getAdapter().getItemCount() > 0);
        assertNull(AppTestSupport.latestAlertDialog());

        checkNew = openSettings(main);
        assertFalse(checkNew.isChecked());
        checkNew.performClick();
        AppTestSupport.selectDrawerItem(main, R.id.nav_home);
        AppTestSupport.waitFor(() -> AppTestSupport.latestAlertDialog() != null);
        assertTrue(AppTestSupport.texts(AppTestSupport.latestAlertDialog().getWindow().getDecorView())
                .contains(main.getString(R.string.msg_have_new_books)));
    }

    @Test
    public void notificationRowOpensTheAppsNotificationSettings() {
        AppTestSupport.setNetwork(false);
        MainActivity main = AppTestSupport.launchApp().get();
        openSettings(main);
        main.findViewById(R.id.notification_button_id).performClick();
        // Robolectric records the started intent instead of opening another app, so the intent can
        // be inspected here.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.getAction());
        assertEquals(main.getPackageName(), intent.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    private static SwitchCompat openSettings(MainActivity main) {
        AppTestSupport.selectDrawerItem(main, R.id.nav_settings);
        return main.findViewById(R.id.sw_check_new);
    }
}
