package com.avast.android.batterysaver.forcestop.accessibility;

/**
 * Carries no data; receivers act on the event type alone.
 */
public class SettingsAccessibilityServiceEnabledEvent {
    @Override
    public String toString() {
        return "SettingsAccessibilityServiceEnabledEvent{" +
                '}';
    }
}
