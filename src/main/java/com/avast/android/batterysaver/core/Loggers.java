package com.avast.android.batterysaver.core;

/**
 * Shared level-filtered loggers, one per tag. Both start at the default threshold of 5.
 */
public final class Loggers {

    public static final LevelLogger burgerLogger = new LevelLogger("burger");

    public static final LevelLogger burgerEventsLogger = new LevelLogger("burgerEvents");
}
