// Stand-in for com.google.firebase.crash.FirebaseCrash (firebase-crash, not served): the log lines
// and reported exceptions go to the device log; there is no crash-report server.
package com.google.firebase.crash;

import android.util.Log;

public final class FirebaseCrash {

    private static final String TAG = "FirebaseCrash";

    private FirebaseCrash() {
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void report(Throwable throwable) {
        Log.e(TAG, "Reported exception", throwable);
    }
}
