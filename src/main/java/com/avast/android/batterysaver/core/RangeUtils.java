package com.avast.android.batterysaver.core;

/**
 * Maps a value of a range onto 0..1.
 */
public final class RangeUtils {

    private RangeUtils() {
    }

    /**
     * 0 at from, 1 at to, linear between: mapRange(0.5, 1, 0.75) is 0.5.
     */
    public static float mapRange(float from, float to, float value) {
        return (value - from) / (to - from);
    }
}
