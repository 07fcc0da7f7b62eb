/*
 * Shows one screen at a time in a single content frame and replaces that fragment and the toolbar
 * title on each drawer or toolbar pick, starting with Home. Two local broadcast receivers connect
 * it to other components. One locks the drawer and blocks every touch on the window, and the other
 * turns an incoming message into a toast. Both receivers are registered in initialize and removed
 * in onDestroy. The OFFLINE_MODE extra only decides whether a network-error snackbar follows the
 * first Home screen.
 */
package com.telnelio.isadanislam.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.snackbar.Snackbar;
import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.base.view.BaseActivity;
import com.telnelio.isadanislam.util.AppUtil;
import com.telnelio.isadanislam.view.fragment.FragmentSearch;
import com.telnelio.isadanislam.view.fragment.FragmentSettings;
import com.telnelio.isadanislam.view.fragment.HomeFragment;
import com.telnelio.isadanislam.view.fragment.StoreFragment;
import com.telnelio.isadanislam.view.layout.DrawerLayoutUtil;

/**
 * Home screen host: the drawer switches between Home, Search, Store and Settings and opens Contact
 * us. While Home saves new books the screen takes no input; FCM messages received in the
 * foreground are shown here.
 */
public class MainActivity extends BaseActivity {

    /**
     * These actions are sent through LocalBroadcastManager, so only broadcasts from inside this
     * app reach the receivers. The disable action blocks input and the enable action releases it.
     */
    public static final String ACTION_DISABLE_HOME = "com.example.action.ActionBroadcast.DISABLE_HOME_FRAGMENT";
    public static final String ACTION_ENABLE_HOME = "com.example.action.ActionBroadcast.ENABLE_HOME_FRAGMENT";
    public static final String ACTION_FCM_MESSAGE = "com.example.action.ActionBroadcast.SEND_FCM_MESSAGE";
    /**
     * Key of the message text carried by ACTION_FCM_MESSAGE intents.
     */
    public static final String EXTRA_FCM_MESSAGE = "om.example.action.ActionBroadcast.FCM_MESSAGE";

    /**
     * Read from the OFFLINE_MODE extra and false when the extra is absent.
     */
    private boolean offlineMode;
    private DrawerLayout drawerLayout;
    /**
     * Progress view that showProgress shows or hides.
     */
    private View progress;

    private final BroadcastReceiver homeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter only admits the two home actions, so the else branch is the enable case.
            // FLAG_NOT_TOUCHABLE makes the whole window ignore touches and LOCK_MODE_LOCKED_CLOSED
            // stops the drawer from being swiped open. Both are set and cleared together so input
            // is never left half blocked.
            if (ACTION_DISABLE_HOME.equals(intent.getAction())) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            } else {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
    };

    private final BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives null, which is passed to showToast as it is.
            AppUtil.showToast(self, intent.getStringExtra(EXTRA_FCM_MESSAGE));
        }
    };

    @Override
    protected void getExtraData(Intent intent) {
        offlineMode = intent.getBooleanExtra("OFFLINE_MODE", false);
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.activity_main;
    }

    @Override
    protected ToolbarType getToolbarType() {
        return ToolbarType.MENU;
    }

    @Override
    protected void initialize() {
        // One receiver handles both home actions and the message receiver has its own filter. Both
        // must be unregistered in onDestroy, or LocalBroadcastManager would keep referencing this
        // activity after it is gone.
        IntentFilter homeFilter = new IntentFilter(ACTION_DISABLE_HOME);
        homeFilter.addAction(ACTION_ENABLE_HOME);
        LocalBroadcastManager.getInstance(this).registerReceiver(homeReceiver, homeFilter);
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, new IntentFilter(ACTION_FCM_MESSAGE));
    }

    @Override
    protected void initView() {
        drawerLayout = findViewById(R.id.drawer_layout);
        progress = findViewById(R.id.progress_main);
        new DrawerLayoutUtil(this, drawerLayout, toolbar);
    }

    @Override
    protected void onViewCreated() {
        // A fresh Home fragment is created each time this runs. In offline mode the snackbar is
        // anchored to the content frame.
        showFragment(HomeFragment.newInstance(), R.string.home);
        if (offlineMode) {
            showSnackBar(R.string.msg_connection_network_error);
        }
    }

    /**
     * Receives the drawer's picks (through DrawerLayoutUtil) as well as the toolbar's items.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Each pick builds a new fragment instance, so choosing the current screen again reloads
        // it. Contact us opens a separate activity and leaves the frame unchanged. Only the ids
        // handled here return true, and all others go to the base class.
        if (id == R.id.nav_home) {
            showFragment(HomeFragment.newInstance(), R.string.home);
        } else if (id == R.id.nav_search) {
            showFragment(FragmentSearch.newInstance(), R.string.search);
        } else if (id == R.id.nav_store) {
            showFragment(StoreFragment.newInstance(), R.string.store);
        } else if (id == R.id.nav_settings) {
            showFragment(FragmentSettings.newInstance(), R.string.settings);
        } else if (id == R.id.nav_contact_us) {
            AppUtil.startActivity(self, ContactUsActivity.class);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void showFragment(Fragment fragment, int title) {
        // replace removes whatever fragment the frame holds. The transaction is not added to the
        // back stack, so Back leaves the activity instead of returning to the previous screen.
        // commit runs later, so the title changes before the new fragment appears.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, fragment).commit();
        setToolbarTitle(title);
    }

    public void showSnackBar(int message) {
        // Anchored to the content frame, so the snackbar appears over the current fragment.
        Snackbar.make(findViewById(R.id.frame_content), message, Snackbar.LENGTH_SHORT).show();
    }

    public void showProgress(boolean isShow) {
        progress.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void showIconToolbar() {
        toolbar.setLogo(R.mipmap.ic_launcher);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and only leaves the activity once the drawer is shut.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no broadcast reaches a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(homeReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        super.onDestroy();
    }
}
