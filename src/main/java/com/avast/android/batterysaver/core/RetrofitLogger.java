package com.avast.android.batterysaver.core;

import android.util.Log;

import retrofit.RestAdapter;

/**
 * Writes Retrofit's request and response log to logcat; how much it writes is the RestAdapter's
 * log level.
 */
public class RetrofitLogger implements RestAdapter.Log {

    private static final String TAG = "Retrofit";

    @Override
    public void log(String message) {
        Log.d(TAG, message);
    }
}
