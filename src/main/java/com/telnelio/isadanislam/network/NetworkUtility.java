package com.telnelio.isadanislam.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.telnelio.isadanislam.AppController;

/**
 * Connectivity check used before online requests.
 */
public class NetworkUtility {

    /**
     * True when the active network of AppController's ConnectivityManager is connected; false when
     * there is no active network or the application has not started.
     */
    public static boolean isNetworkAvailable() {
        AppController app = AppController.getInstance();
        if (app == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
