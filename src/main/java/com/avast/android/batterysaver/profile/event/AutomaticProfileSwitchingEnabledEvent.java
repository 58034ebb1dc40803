package com.avast.android.batterysaver.profile.event;

/**
 * This event is published whenever automatic profile switching is (re)enabled.
 */
public class AutomaticProfileSwitchingEnabledEvent {
    /**
     * Carries no data; the event type alone is the signal.
     */
    public AutomaticProfileSwitchingEnabledEvent() {
    }

    @Override
    public String toString() {
        return "AutomaticProfileSwitchingEnabled{}";
    }
}
