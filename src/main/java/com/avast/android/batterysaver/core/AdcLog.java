package com.avast.android.batterysaver.core;

public class AdcLog {

    /**
     * Shared logger tagged "adc", used by AdcValueStore and PermissionChecker.
     */
    public static final TaggedLogger LOG = new TaggedLogger("adc");
}
