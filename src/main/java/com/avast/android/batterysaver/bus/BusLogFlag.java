package com.avast.android.batterysaver.bus;

/**
 * Immutable holder for whether bus logging is on.
 */
public class BusLogFlag {

    private final boolean enabled;

    public BusLogFlag(final boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
