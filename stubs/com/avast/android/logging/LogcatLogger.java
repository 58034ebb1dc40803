// Stand-in for the maker's logging library (com.avast.android.logging), which no registry serves:
// the logcat sink with a minimum level, written from its callers (Alf, DebugLogcatLogger).
package com.avast.android.logging;

import android.util.Log;

/**
 * Writes log lines to logcat when their level is at or above the logger's level.
 */
public class LogcatLogger {

    public enum Level {
        VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR),
        NONE(Integer.MAX_VALUE);

        final int priority;

        Level(int priority) {
            this.priority = priority;
        }
    }

    private volatile Level level = Level.VERBOSE;

    public void setLevel(Level level) {
        this.level = level;
    }

    void log(int priority, String tag, Throwable throwable, String message) {
        if (priority < level.priority) {
            return;
        }
        String text = message == null ? "" : message;
        if (throwable != null) {
            text = text + '\n' + Log.getStackTraceString(throwable);
        }
        Log.println(priority, tag, text);
    }
}
