package com.avast.android.charging.event;

/**
 * Marker event with no payload; subscribers react to its type alone.
 */
public class GpsEnabledEvent {

    @Override
    public String toString() {
        return "GpsEnabledEvent{}";
    }
}
