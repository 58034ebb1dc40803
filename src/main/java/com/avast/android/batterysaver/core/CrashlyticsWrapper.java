package com.avast.android.batterysaver.core;

import android.util.Log;

/**
 * Log lines and handled exceptions for the crash reports; written only once {@link CrashlyticsKit}
 * is enabled. There is no report server here, so they go to the device log.
 */
public final class CrashlyticsWrapper {

    private CrashlyticsWrapper() {
    }

    public static void log(int priority, String tag, String message) {
        if (CrashlyticsKit.isEnabled()) {
            Log.println(priority, tag, message);
        }
    }

    public static void logException(Throwable throwable) {
        if (CrashlyticsKit.isEnabled()) {
            Log.e("Crashlytics", "user " + CrashlyticsKit.getUserIdentifier(), throwable);
        }
    }
}
