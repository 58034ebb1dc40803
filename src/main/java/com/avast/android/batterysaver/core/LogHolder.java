package com.avast.android.batterysaver.core;

public class LogHolder {
    /**
     * Logger used by the settings controllers here, tagged device-settings.
     */
    public static final TaggedLogger logger = new TaggedLogger("device-settings");

    /**
     * The same logger, as the device settings library names it.
     */
    public static final TaggedLogger LOGGER = logger;
}
