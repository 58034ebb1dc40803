package com.avast.android.batterysaver.core;

public class PercentCalculator {

    /**
     * Rounds to the nearest whole percent. E.g. 1 of 3 gives 33.
     */
    public static int percentage(float value, float total) {
        return Math.round(value / total * 100.0f);
    }
}
