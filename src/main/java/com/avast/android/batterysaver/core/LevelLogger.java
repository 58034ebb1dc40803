package com.avast.android.batterysaver.core;

import android.util.Log;

/**
 * Logger that drops messages below the level threshold before passing them on to TaggedLogger.
 */
public final class LevelLogger extends TaggedLogger {


    /**
     * Threshold compared against android.util.Log priorities. 5 is Log.WARN, so by default only
     * warning, error and fatal messages pass.
     */
    public int level = 5;

    public LevelLogger() {
    }

    public LevelLogger(final String tagName) {
        super(tagName);
    }

    @Override
    public void info(String message, Object... args) {
        if (isLoggable(Log.INFO)) {
            super.info(message, args);
        }
    }

    @Override
    public void info(Throwable t, String message, Object... args) {
        if (isLoggable(Log.INFO)) {
            super.info(t, message, args);
        }
    }

    @Override
    public void debug(String message, Object... args) {
        if (isLoggable(Log.DEBUG)) {
            super.debug(message, args);
        }
    }

    @Override
    public void debug(Throwable t, String message, Object... args) {
        if (isLoggable(Log.DEBUG)) {
            super.debug(t, message, args);
        }
    }

    @Override
    public void warning(String message, Object... args) {
        if (isLoggable(Log.WARN)) {
            super.warning(message, args);
        }
    }

    @Override
    public void warning(Throwable t, String message, Object... args) {
        if (isLoggable(Log.WARN)) {
            super.warning(t, message, args);
        }
    }

    @Override
    public void verbose(String message, Object... args) {
        if (isLoggable(Log.VERBOSE)) {
            super.verbose(message, args);
        }
    }

    @Override
    public void verbose(Throwable t, String message, Object... args) {
        if (isLoggable(Log.VERBOSE)) {
            super.verbose(t, message, args);
        }
    }

    @Override
    public void error(String message, Object... args) {
        if (isLoggable(Log.ERROR)) {
            super.error(message, args);
        }
    }

    @Override
    public void error(Throwable t, String message, Object... args) {
        if (isLoggable(Log.ERROR)) {
            super.error(t, message, args);
        }
    }

    /**
     * fatal is gated on Log.ASSERT, the highest Log priority, so it passes at any threshold up to
     * 7.
     */
    @Override
    public void fatal(String message, Object... args) {
        if (isLoggable(Log.ASSERT)) {
            super.fatal(message, args);
        }
    }

    @Override
    public void fatal(Throwable t, String message, Object... args) {
        if (isLoggable(Log.ASSERT)) {
            super.fatal(t, message, args);
        }
    }

    /**
     * Maps an android.util.Log priority to a display name. 100 is named NONE, and any unlisted
     * value gives "UNDEFINED".
     */
    public static String levelName(int level) {
        String levelAsString;
        switch (level) {
            case Log.ASSERT:
                levelAsString = "WTF";
                break;
            case Log.DEBUG:
                levelAsString = "DEBUG";
                break;
            case Log.ERROR:
                levelAsString = "ERROR";
                break;
            case Log.INFO:
                levelAsString = "INFO";
                break;
            case Log.VERBOSE:
                levelAsString = "VERBOSE";
                break;
            case Log.WARN:
                levelAsString = "WARNING";
                break;
            case 100:
                levelAsString = "NONE";
                break;
            default:
                levelAsString = "UNDEFINED";
                break;
        }
        return levelAsString;
    }

    /**
     * True when the given priority is at or above the threshold. A threshold of 100 blocks
     * everything, since Log priorities end at Log.ASSERT (7).
     */
    public boolean isLoggable(int level) {
        return this.level <= level;
    }
}
