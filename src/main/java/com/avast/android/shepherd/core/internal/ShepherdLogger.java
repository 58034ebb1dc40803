package com.avast.android.shepherd.core.internal;

/**
 * Older name of the Shepherd log, kept for its callers.
 */
public class ShepherdLogger {

    public static void log(String message) {
        ShepherdLog.debug(message);
    }
}
