package com.avast.android.batterysaver.logging;

import android.util.Log;

import com.avast.android.batterysaver.core.CrashlyticsWrapper;
import com.avast.android.batterysaver.core.LogSink;

/**
 * LogSink that forwards lines to CrashlyticsWrapper. Info calls are dropped. The levels map as
 * debug to DEBUG, warning to INFO, verbose to WARN, error to ERROR and fatal to ASSERT.
 */
public class CrashlyticsAlfLogger implements LogSink {

    /**
     * Wraps a throwable so the recorded exception carries the tag and message and keeps the
     * original as its cause.
     */
    public static class HandledException extends Exception {

        public HandledException(String detailMessage, Throwable throwable) {
            super(detailMessage, throwable);
        }
    }

    @Override
    public void info(String tag, String message) {
        // not used
    }

    @Override
    public void info(String tag, Throwable t, String message) {
        // not used
    }

    @Override
    public void debug(String tag, String message) {
        CrashlyticsWrapper.log(Log.DEBUG, tag, message);
    }

    @Override
    public void debug(String tag, Throwable t, String message) {
        logWithError(tag, t, message, Log.DEBUG);
    }

    @Override
    public void warning(String tag, String message) {
        CrashlyticsWrapper.log(Log.INFO, tag, message);
    }

    @Override
    public void warning(String tag, Throwable t, String message) {
        logWithError(tag, t, message, Log.INFO);
    }

    @Override
    public void verbose(String tag, String message) {
        CrashlyticsWrapper.log(Log.WARN, tag, message);
    }

    @Override
    public void verbose(String tag, Throwable t, String message) {
        logWithError(tag, t, message, Log.WARN);
    }

    @Override
    public void error(String tag, String message) {
        CrashlyticsWrapper.log(Log.ERROR, tag, message);
    }

    @Override
    public void error(String tag, Throwable t, String message) {
        logWithError(tag, t, message, Log.ERROR);
    }

    /**
     * Sends only the throwable's class name and message, not its stack trace. t must not be null.
     */
    private void logWithError(String tag, Throwable t, String message, int level) {
        CrashlyticsWrapper.log(level,
                tag, message + " - " + t.getClass().getSimpleName() + " - " + t.getMessage());
    }

    @Override
    public void fatal(String tag, String message) {
        CrashlyticsWrapper.log(Log.ASSERT, tag, message);
    }

    @Override
    public void fatal(String tag, Throwable t, String message) {
        // Only fatal with a throwable also records an exception. Every other level writes just a
        // log line.
        CrashlyticsWrapper.log(Log.ASSERT, tag, message);
        CrashlyticsWrapper.logException(new HandledException(tag + " - " + message, t));
    }
}
