package com.avast.android.batterysaver.core;

/**
 * All helpers write to sdkLogger with the "Feed: " prefix; the Debug variants log at verbose
 * level.
 */
public class FeedLog {
    public static final TaggedLogger sdkLogger = new TaggedLogger("FeedSdk");
    public static final TaggedLogger burgerLogger = new TaggedLogger("FeedBurger");
    public static final TaggedLogger cacheLogger = new TaggedLogger("FeedCache");

    public static void logError(Throwable error, String message, Object... params) {
        sdkLogger.error(error, "Feed: " + message, params);
    }

    public static void logDebugException(Throwable error, String message, Object... params) {
        sdkLogger.verbose(error, "Feed: " + message, params);
    }

    public static void logErrorMessage(String message, Object... params) {
        sdkLogger.error("Feed: " + message, params);
    }

    public static void logDebugMessage(String message, Object... params) {
        sdkLogger.verbose("Feed: " + message, params);
    }
}
