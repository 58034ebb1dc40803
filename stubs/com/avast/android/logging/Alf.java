// Stand-in for the maker's logging library (com.avast.android.logging), which no registry serves:
// a named log channel ("Alf") writing to logcat, with the members the project calls, written from
// its callers. The one-letter methods are the levels in logcat's order: a verbose, b debug,
// c info, d warn, e error.
package com.avast.android.logging;

import android.util.Log;

/**
 * A log channel: each line goes to logcat under the channel's tag.
 */
public class Alf {

    private static final LogcatLogger LOGCAT = new LogcatLogger();

    private final String tag;

    public Alf(String tag) {
        this.tag = tag;
    }

    public void a(String message) {
        LOGCAT.log(Log.VERBOSE, tag, null, message);
    }

    public void a(Throwable throwable, String message) {
        LOGCAT.log(Log.VERBOSE, tag, throwable, message);
    }

    public void b(String message) {
        LOGCAT.log(Log.DEBUG, tag, null, message);
    }

    public void b(Throwable throwable, String message) {
        LOGCAT.log(Log.DEBUG, tag, throwable, message);
    }

    public void c(Throwable throwable, String message) {
        LOGCAT.log(Log.INFO, tag, throwable, message);
    }

    public void d(String message) {
        LOGCAT.log(Log.WARN, tag, null, message);
    }

    public void e(Throwable throwable, String message) {
        LOGCAT.log(Log.ERROR, tag, throwable, message);
    }

    public void debug(String message) {
        b(message);
    }

    public void debug(Throwable throwable, String message) {
        b(throwable, message);
    }

    public void info(String message) {
        LOGCAT.log(Log.INFO, tag, null, message);
    }

    public void info(Throwable throwable, String message) {
        c(throwable, message);
    }

    public void log(String message) {
        info(message);
    }

    public void logMessage(String message) {
        info(message);
    }

    public void warn(String message) {
        d(message);
    }

    public void warn(Throwable throwable, String message) {
        LOGCAT.log(Log.WARN, tag, throwable, message);
    }

    public void warning(Throwable throwable, String message) {
        warn(throwable, message);
    }

    public void error(String message) {
        LOGCAT.log(Log.ERROR, tag, null, message);
    }

    public void error(Throwable throwable, String message) {
        e(throwable, message);
    }

    public void error(String message, Throwable throwable) {
        e(throwable, message);
    }

    public void logException(Throwable throwable, String message) {
        e(throwable, message);
    }

    public void logFailure(Throwable throwable, String message) {
        e(throwable, message);
    }

    public void logFailure(String message, Throwable throwable) {
        e(throwable, message);
    }
}
