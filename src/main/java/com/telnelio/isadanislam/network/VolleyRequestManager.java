package com.telnelio.isadanislam.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's single Volley RequestQueue. init() is called from AppController.onCreate(); every
 * request of the app (API calls and images) goes through addToRequestQueue().
 */
public class VolleyRequestManager {

    private static VolleyRequestManager instance;

    private final RequestQueue requestQueue;

    private VolleyRequestManager(Context context) {
        // The application context keeps the queue from holding on to an activity.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Creates the queue. A second call (a new Application, as in each Robolectric test) stops the
     * previous queue's threads and replaces it.
     */
    public static synchronized void init(Context context) {
        if (instance != null) {
            instance.requestQueue.stop();
        }
        instance = new VolleyRequestManager(context);
    }

    /**
     * @throws IllegalStateException when init() has not run yet.
     */
    public static synchronized VolleyRequestManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("VolleyRequestManager.init(Context) must be called first");
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }
}
