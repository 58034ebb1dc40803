package com.avast.android.charging.event;

/**
 * Marker event with no payload; subscribers react to its type alone.
 */
public class BoostShouldStartEvent {

    @Override
    public String toString() {
        return "BoostShouldStartEvent{}";
    }
}
