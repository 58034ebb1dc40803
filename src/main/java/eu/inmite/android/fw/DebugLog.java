/*
 * Every public logging method funnels into log, which compares the message level's priority with
 * the current minimum and then writes through Log.println under the shared tag. The tag and
 * minimum level are volatile statics shared by all callers, so a setter's change applies to later
 * calls from any thread. Until a setter runs, the tag is "App" and the minimum is INFO.
 */
package eu.inmite.android.fw;

import android.util.Log;

/**
 * The framework's logcat logger: one tag for the app, a minimum level (or debug mode, which logs
 * everything).
 */
public final class DebugLog {

    /**
     * NONE's priority is Integer.MAX_VALUE, so as the minimum level no message level can reach it
     * and all output stops.
     */
    public enum LogLevel {
        VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARNING(Log.WARN), ERROR(Log.ERROR),
        NONE(Integer.MAX_VALUE);

        /**
         * These are android.util.Log's priority constants, which rise from VERBOSE to ERROR, so
         * comparing them orders severities.
         */
        final int priority;

        LogLevel(int priority) {
            this.priority = priority;
        }
    }

    private static volatile String tag = "App";
    private static volatile LogLevel level = LogLevel.INFO;

    private DebugLog() {
    }

    public static void setTag(String newTag) {
        tag = newTag;
    }

    public static void setLogTag(String newTag) {
        setTag(newTag);
    }

    public static void setLogLevel(LogLevel newLevel) {
        level = newLevel;
    }

    /**
     * Debug mode logs every level; leaving it returns to INFO.
     */
    public static void setDebugMode(boolean debug) {
        level = debug ? LogLevel.VERBOSE : LogLevel.INFO;
    }

    /**
     * True when debug output (the DEBUG level) is written.
     */
    public static boolean isLoggable() {
        // With the default INFO minimum this is false (DEBUG 3 is below INFO 4); after
        // setDebugMode(true) it is true.
        return isLoggable(LogLevel.DEBUG);
    }

    public static void verbose(String message) {
        log(LogLevel.VERBOSE, message, null);
    }

    public static void verbose(String message, Throwable throwable) {
        log(LogLevel.VERBOSE, message, throwable);
    }

    public static void debug(String message) {
        log(LogLevel.DEBUG, message, null);
    }

    public static void debug(String message, Throwable throwable) {
        log(LogLevel.DEBUG, message, throwable);
    }

    public static void info(String message) {
        log(LogLevel.INFO, message, null);
    }

    public static void info(String message, Throwable throwable) {
        log(LogLevel.INFO, message, throwable);
    }

    public static void warning(String message, Throwable throwable) {
        log(LogLevel.WARNING, message, throwable);
    }

    public static void error(String message) {
        log(LogLevel.ERROR, message, null);
    }

    public static void error(String message, Throwable throwable) {
        log(LogLevel.ERROR, message, throwable);
    }

    public static void logException(String message, Throwable throwable) {
        error(message, throwable);
    }

    private static boolean isLoggable(LogLevel messageLevel) {
        // For example, under the INFO minimum (4) a WARNING (5) passes while a VERBOSE (2) is
        // dropped.
        return messageLevel.priority >= level.priority;
    }

    private static void log(LogLevel messageLevel, String message, Throwable throwable) {
        if (!isLoggable(messageLevel)) {
            return;
        }
        // A null message becomes empty text, so a call with only a throwable still prints the
        // stack trace.
        String text = message == null ? "" : message;
        if (throwable != null) {
            text = text + '\n' + Log.getStackTraceString(throwable);
        }
        // Log.println takes the priority itself, so this one call writes every level.
        Log.println(messageLevel.priority, tag, text);
    }
}
