package com.avast.android.batterysaver.core;

/**
 * Holds shared constants; the logger is created once at class load.
 */
public final class SharedUtils {

    // Constants

    public static final TaggedLogger UTILS_LOGGER = new TaggedLogger("acme-utils");

}
