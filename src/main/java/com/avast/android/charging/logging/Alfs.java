package com.avast.android.charging.logging;

import com.avast.android.batterysaver.core.TaggedLogger;

/**
 * Provides {@link com.avast.android.batterysaver.core.TaggedLogger} objects to be used in code.
 */
public class Alfs {

    private Alfs() {}

    /**
     * Each logger carries its own tag. The private constructor keeps this a holder of constants
     * only.
     */
    public static final TaggedLogger CHARGING = new TaggedLogger("charging_screen");
    public static final TaggedLogger UI = new TaggedLogger("charging_ui");
    public static final TaggedLogger WEATHER = new TaggedLogger("charging_weather");

}
