package com.avast.android.weather.weather.providers.openweather.request.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Singleton for Volley Request Queue
 */
public enum SingletonVolleyRequestQueue {

    INSTANCE;

    RequestQueue mRequestQueue;

    /**
     * The queue is created on the first call. Later calls ignore their context and return the same
     * queue.
     */
    public RequestQueue getRequestQueue(Context context) {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(context);
        }
        return mRequestQueue;
    }
}
