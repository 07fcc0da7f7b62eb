/*
 * All wiring happens in the constructor, so it must run after the activity's content view is set.
 * The drawer is looked up in the activity, while the navigation view is looked up in the given
 * view, so the two can sit in different view trees. The activity then handles drawer picks and
 * toolbar menu picks in the same method.
 */
package com.telnelio.isadanislam.view.layout;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.telnelio.isadanislam.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Connects the activity's drawer to its toolbar, hands a picked navigation item to the activity's
 * onOptionsItemSelected and closes the drawer.
 */
public class DrawerLayoutUtil implements NavigationView.OnNavigationItemSelectedListener{

    DrawerLayout drawer;
    Activity activity;

    public DrawerLayoutUtil(Activity mActivity, View view, Toolbar toolbar) {
        this.drawer = mActivity.findViewById(R.id.drawer_layout);
        this.activity = mActivity;
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                mActivity, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState sets the toolbar's toggle icon to match whether the drawer is open now;
        // without it the icon would not reflect the starting state.
        toggle.syncState();

        NavigationView navigationView = view.findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        activity.onOptionsItemSelected(item);

        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
