/*
 * Launches the app with the network off and walks the drawer. After each item, the expected
 * fragment must fill frame_content and be resumed, and the action bar title must match.
 * assertShown performs the menu action and idles so the fragment transaction completes, then
 * inspects the fragment manager. Home is checked last, so switching back from another screen is
 * covered. Contact Us starts an activity rather than a fragment, so it is checked with startNext.
 */
package com.telnelio.isadanislam.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.telnelio.isadanislam.AppTestSupport;
import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.view.fragment.FragmentSearch;
import com.telnelio.isadanislam.view.fragment.FragmentSettings;
import com.telnelio.isadanislam.view.fragment.HomeFragment;
import com.telnelio.isadanislam.view.fragment.StoreFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The drawer of the main screen leads to each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void drawerReachesEachScreen() {
        // The network is off and no server is started for this test.
        AppTestSupport.setNetwork(false);
        MainActivity main = AppTestSupport.launchApp().get();
        NavigationView navigation = main.findViewById(R.id.nav_view);

        assertShown(main, navigation, R.id.nav_search, FragmentSearch.class, R.string.search);
        assertShown(main, navigation, R.id.nav_store, StoreFragment.class, R.string.store);
        assertShown(main, navigation, R.id.nav_settings, FragmentSettings.class, R.string.settings);
        assertShown(main, navigation, R.id.nav_home, HomeFragment.class, R.string.home);

        navigation.getMenu().performIdentifierAction(R.id.nav_contact_us, 0);
        AppTestSupport.startNext(main, ContactUsActivity.class);
    }

    private static void assertShown(MainActivity main, NavigationView navigation, int item,
                                    Class<? extends Fragment> screen, int title) {
        navigation.getMenu().performIdentifierAction(item, 0);
        // Fragment transactions are posted, so the fragment manager only shows the new fragment
        // after idling.
        AppTestSupport.idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.frame_content);
        // The failure message names both the expected class and the fragment actually found.
        assertTrue(screen.getSimpleName() + " expected, got " + shown, screen.isInstance(shown));
        assertTrue(shown.isResumed());
        assertEquals(main.getString(title), main.getSupportActionBar().getTitle().toString());
    }
}
