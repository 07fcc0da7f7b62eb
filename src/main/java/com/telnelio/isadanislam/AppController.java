/*
 * Holds process-wide state for the app: one reachable instance, a cached session token, an integer
 * value, a category list and a static book reference. onCreate stores the instance, then sets up
 * the datastore, network and typeface helpers, and registers for process lifecycle events. Those
 * events keep the messaging service's static appInBackground flag in step with whether the app is
 * on screen. getInstance returns null until onCreate has run.
 */
package com.telnelio.isadanislam;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.telnelio.isadanislam.datastore.DataStoreManager;
import com.telnelio.isadanislam.fcm.MyFirebaseMessagingService;
import com.telnelio.isadanislam.model.Book;
import com.telnelio.isadanislam.model.Category;
import com.telnelio.isadanislam.network.BaseRequest;
import com.telnelio.isadanislam.network.VolleyRequestManager;
import com.telnelio.isadanislam.widgets.textview.TypeFaceUtil;

import java.util.ArrayList;

public class AppController extends MultiDexApplication implements LifecycleObserver {
    private static AppController instance;
    private String token;
    private int global;

    private ArrayList<Category> listCategories;

    public static Book bookProcessing;

    public static AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the init calls below so anything they reach through getInstance finds
        // this object.
        instance = this;

        MultiDex.install(this);

        DataStoreManager.init(getApplicationContext());
        VolleyRequestManager.init(getApplicationContext());
        BaseRequest.getInstance();
        TypeFaceUtil.getInstance().initTypeFace(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public String getToken() {
        // The stored token is read on first use; if the store returns null, every later call asks
        // it again. setToken changes only this in-memory copy.
        if(token == null) {
            token = DataStoreManager.getToken();
        }
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getGlobal() {
        return global;
    }

    public void setGlobal(int global) {
        this.global = global;
    }

    public ArrayList<Category> getListCategories() {
        // Created lazily so callers get an empty list instead of null, and the same list object is
        // handed out on each call.
        if (listCategories == null) {
            listCategories = new ArrayList<>();
        }
        return listCategories;
    }

    public void setListCategories(ArrayList<Category> listCategories) {
        this.listCategories = listCategories;
    }

    /*
     * Đang chạy trong app (hiện lên màn hình)
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        Log.e("AppController", "App is in foreground");
        // Cleared when the process comes to the foreground, so code reading the flag sees the app
        // as visible.
        MyFirebaseMessagingService.appInBackground = false;
    }

    /*
     * Đang chạy ngầm, ko hiện lên màn hình
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        Log.e("AppController", "App is in background");
        MyFirebaseMessagingService.appInBackground = true;
    }
}
