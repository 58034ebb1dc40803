package com.avast.android.badnews.logging;

import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * A basic logging mechanism. Differs from {@link android.util.Log} in that
 * <ul>
 * <li> verbose, debug and info levels are written only when an "avast-debug" file exists on external storage
 * </ul>
 */
class DebugLog {
    /**
     * Stays false until setTag runs, so verbose, debug and info output is dropped until then.
     */
    private static boolean debugEnabled = false;

    /**
     * Default tag used by the overloads without a tag until setTag replaces it.
     */
    private static String tag = "avast!";


    /**
     * Sets debug tag and enables debug output if an "avast-debug" file exists on external storage.
     * @param newTag Tag to set.
     */
    public static void setTag(String newTag) {
        tag = newTag;

        // This local shadows the field on purpose; the field is written only through setEnabled
        // below.
        boolean debugEnabled = false;
        try {
            // Any exception while checking external storage, such as a SecurityException, leaves
            // debug output off instead of failing setTag.
            debugEnabled = new File(Environment.getExternalStorageDirectory(), "avast-debug").exists();
        } catch (Exception e) {
            // Ignore
        }
        // Called on every setTag, so the flag is re-read from external storage each time the tag
        // changes.
        setEnabled(debugEnabled);
    }

    /**
     * Enables or disables debug lines.
     * @param enabled True to enable debug, false to disable it.
     */
    private static void setEnabled(boolean enabled) {
        debugEnabled = enabled;

    }

    /**
     * Sends a verbose message to the log that appears only when debug logging is enabled
     * using the default tag.
     * @param msg A message to send to the log.
     */
    public static int verbose(String msg, Throwable t) {
        return verbose(tag, msg, t);
    }

    /**
     * Sends a verbose message to the log that appears only when debug logging is enabled.
     * @param tag A specified tag describing the message.
     * @param msg A message to send to the log.
     */
    public static int verbose(String tag, String msg, Throwable t) {
        // Returns 0 when disabled; otherwise returns whatever Log returns. The same pattern
        // applies to debug and info.
        return debugEnabled ? Log.v(tag, msg, t) : 0;
    }

    /**
     * Sends a debug message to the log that appears only when debug logging is enabled.
     * @param msg A message to send to the log.
     */
    public static int debug(String msg) {
        return debug(tag, msg);
    }

    /**
     * Sends a debug message to the log that appears only when debug logging is enabled.
     * @param msg A message to send to the log.
     */
    public static int debug(String msg, Throwable t) {
        return debug(tag, msg, t);
    }

    /**
     * Sends a debug message to the log that appears only when debug logging is enabled.
     * @param tag A specified tag describing the message.
     * @param msg A message to send to the log.
     */
    public static int debug(String tag, String msg) {
        return debugEnabled ? Log.d(tag, msg) : 0;
    }

    /**
     * Sends a debug message to the log that appears only when debug logging is enabled.
     * @param tag A specified tag describing the message.
     * @param msg A message to send to the log.
     * @param t The exception that needs to be logged.
     */
    public static int debug(String tag, String msg, Throwable t) {
        return debugEnabled ? Log.d(tag, msg, t) : 0;
    }


    /**
     * Sends an information message to the log that appears only when debug logging is enabled.
     * @param msg A message to send to the log.
     */
    public static int info(String msg) {
        return info(tag, msg);
    }

    /**
     * Sends an information message to the log that appears only when debug logging is enabled.
     * @param msg A message to send to the log.
     */
    public static int info(String msg, Throwable t) {
        return info(tag, msg, t);
    }

    /**
     * Sends an information message to the log that appears only when debug logging is enabled.
     * @param tag A specified tag describing the message.
     * @param msg A message to send to the log.
     */
    public static int info(String tag, String msg) {
        return debugEnabled ? Log.i(tag, msg) : 0;
    }

    /**
     * Sends an information message to the log that appears only when debug logging is enabled.
     * @param tag A specified tag describing the message.
     * @param msg A message to send to the log.
     */
    public static int info(String tag, String msg, Throwable t) {
        return debugEnabled ? Log.i(tag, msg, t) : 0;
    }

    /**
     * Sends a warning message to the log that appears always.
     * @param tag A specified tag describing the message.
     * @param msg A message to send to the log.
     * @param t The exception that needs to be logged.
     */
    public static int warning(String tag, String msg, Throwable t) {
        // Warnings and errors ignore debugEnabled and always reach Log.
        return Log.w(tag, msg, t);
    }

    /**
     * Sends a warning message to the log that appears always using default tag.
     * @param msg A message to send to the log.
     * @param t The exception that needs to be logged.
     */
    public static int warning(String msg, Throwable t) {
        return warning(tag, msg, t);
    }


    /**
     * Sends an error message to the log that appears always using default tag.
     * @param msg A message to send to the log.
     * @param t The exception that needs to be logged.
     */
    public static int error(String msg, Throwable t) {
        return error(tag, msg, t);
    }

    /**
     * Sends an error message to the log that appears always. Tag is used to distinguish between messages from different
     * parts of source.
     * @param tag A specified tag describing the message.
     * @param msg A message to send to the log.
     * @param t The exception that needs to be logged.
     */
    public static int error(String tag, String msg, Throwable t) {
        return Log.e(tag, msg, t);
    }
}
