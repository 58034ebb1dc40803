/*
 * Thin wrapper over android.util.Log that writes every message under one fixed tag; the single
 * LOGGER instance uses "PartnerId".
 */
package com.avast.android.batterysaver.core;

import android.util.Log;

/**
 * Log of the partner id library.
 */
public final class PartnerLog {

    public static final PartnerLog LOGGER = new PartnerLog("PartnerId");

    private final String tag;

    /**
     * Private, so LOGGER is the only instance.
     */
    private PartnerLog(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void debug(Throwable t, String message) {
        Log.d(tag, message, t);
    }

    public void warn(Throwable t, String message) {
        Log.w(tag, message, t);
    }

    public void error(String message) {
        Log.e(tag, message);
    }

    public void error(Throwable t, String message) {
        Log.e(tag, message, t);
    }

    /** A failure the library can't work around. */
    public void critical(String message) {
        // Log.wtf logs at assert level, and depending on system configuration the platform may
        // also end the process.
        Log.wtf(tag, message);
    }

    public void critical(Throwable t, String message) {
        Log.wtf(tag, message, t);
    }
}
