package com.avast.android.batterysaver.core;

/**
 * Immutable. The enabled flag has no getter and appears only in toString.
 */
public final class JunkDataNotificationEnabledEvent {
    private final boolean enabled;

    public JunkDataNotificationEnabledEvent(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        return "JunkDataNotificationEnabledEvent(Enabled=" + this.enabled + ")";
    }
}
