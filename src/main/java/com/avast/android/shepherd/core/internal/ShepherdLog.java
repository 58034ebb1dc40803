/*
 * Thin static wrappers that send Shepherd messages to Android's log at debug, warning and error
 * level, all under one tag.
 */
package com.avast.android.shepherd.core.internal;

import android.util.Log;

/**
 * Debug log of the Shepherd library.
 */
public class ShepherdLog {

    private static final String TAG = "Shepherd";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
