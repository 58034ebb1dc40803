package com.avast.android.badnews;

import android.util.Log;

/**
 * Stand-in for the maker's BadNews problem-reporting library (not served, and its report backend
 * is not reached): the warnings and errors that InAppLogger reports go to the device log.
 */
public final class BadNews {
    private static final String TAG = "BadNews";

    private BadNews() {
    }

    /**
     * The app that reports: the tag its log lines carry.
     */
    public interface App {
        String getLogTag();
    }

    public static void reportWarning(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void reportError(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
