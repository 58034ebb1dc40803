package com.avast.android.batterysaver.core;

/**
 * Carries no data; the event type alone is the signal.
 */
public class ForceStopAccessibilityServiceEnabledEvent {
    @Override
    public String toString() {
        return "ForceStopAccessibilityServiceEnabledEvent{}";
    }
}
