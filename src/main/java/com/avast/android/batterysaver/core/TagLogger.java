package com.avast.android.batterysaver.core;

import android.util.Log;
import android.util.LruCache;

/**
 * Writes to the Android log at or above a minimum priority (WARN by default), shortening tags and
 * splitting long messages into pieces.
 */
public class TagLogger implements LogSink {

    public enum Level {
        VERBOSE(Log.VERBOSE, "V"),
        DEBUG(Log.DEBUG, "D"),
        INFO(Log.INFO, "I"),
        WARN(Log.WARN, "W"),
        ERROR(Log.ERROR, "E"),
        ASSERT(Log.ASSERT, "A"),
        /**
         * Priority 10 is above every Android log priority, so setting NONE as the minimum level
         * stops all output.
         */
        NONE(10, "N");

        final int priority;
        final String shortName;

        private Level(int priority, String shortName) {
            this.priority = priority;
            this.shortName = shortName;
        }
    }

    private int minLevel = Level.WARN.priority;

    private boolean cacheTags = true;

    /**
     * Holds up to 1024 shortened tags, keyed by the full tag, so each tag is shortened only once
     * while it stays cached.
     */
    private LruCache<String, String> tagCache = new LruCache<String, String>(1024);

    public TagLogger() {
        super();
    }

    public TagLogger(int minLogLevel) {
        this();
        this.minLevel = minLogLevel;
    }

    @Override
    public void info(String tag, String message) {
        logMessage(Log.INFO, tag, message, null);
    }

    @Override
    public void info(String tag, Throwable t, String message) {
        logMessage(Log.INFO, tag, message, t);
    }

    @Override
    public void debug(String tag, String message) {
        logMessage(Log.DEBUG, tag, message, null);
    }

    @Override
    public void debug(String tag, Throwable t, String message) {
        logMessage(Log.DEBUG, tag, message, t);
    }

    @Override
    public void warning(String tag, String message) {
        logMessage(Log.WARN, tag, message, null);
    }

    @Override
    public void warning(String tag, Throwable t, String message) {
        logMessage(Log.WARN, tag, message, t);
    }

    @Override
    public void verbose(String tag, String message) {
        logMessage(Log.VERBOSE, tag, message, null);
    }

    @Override
    public void verbose(String tag, Throwable t, String message) {
        logMessage(Log.VERBOSE, tag, message, t);
    }

    @Override
    public void error(String tag, String message) {
        logMessage(Log.ERROR, tag, message, null);
    }

    @Override
    public void error(String tag, Throwable t, String message) {
        logMessage(Log.ERROR, tag, message, t);
    }

    @Override
    public void fatal(String tag, String message) {
        logMessage(Log.ASSERT, tag, message, null);
    }

    @Override
    public void fatal(String tag, Throwable t, String message) {
        logMessage(Log.ASSERT, tag, message, t);
    }

    private void logMessage(int level, String tag, String message, Throwable t) {
        if (level >= minLevel) {
            if (t != null) {
                // With a throwable, an empty message becomes the stack trace alone. Without one,
                // an empty message logs nothing.
                if (TagUtils.isEmpty(message)) {
                    message = Log.getStackTraceString(t);
                }
                else {
                    message = message + '\n' + Log.getStackTraceString(t);
                }
            }
            else if (TagUtils.isEmpty(message)) {
                return;
            }

            tag = shortTag(tag);
            // Messages of 4000 chars or more go to logChunked so that no single println call gets
            // more than 4000 chars.
            if (message.length() < 4000) {
                Log.println(level, tag, message);
            }
            else {
                logChunked(level, tag, message);
            }
        }
    }

    /**
     * Splits at each newline and cuts longer lines into 4000-char pieces. A 9000-char line prints
     * as 4000, 4000 and 1000. The loop's i++ steps past the newline, so newlines are not printed.
     */
    private void logChunked(int level, String tag, String message) {
        int len = message.length();
        for (int i = 0; i < len; i++) {
            int newline = message.indexOf('\n', i);
            newline = newline != -1 ? newline : len;

            do {
                int end = Math.min(newline, i + 4000);
                Log.println(level, tag, message.substring(i, end));
                i = end;
            } while (i < newline);
        }
    }

    private String shortTag(String tag) {
        String res;
        if (cacheTags) {
            res = tagCache.get(tag);
            // An empty cached value counts as a miss, so the shortened tag is computed again.
            if (TagUtils.isEmpty(res)) {
                // 23 chars is the tag length limit of older Android releases.
                res = TagUtils.shortenTag(tag, 23);
                tagCache.put(tag, res);
            }

        }
        else {
            res = tag;
        }

        return res;
    }

    public void setMinLevel(Level minLevel) {
        this.minLevel = minLevel.priority;
    }

}
