package com.avast.android.charging.event;

/**
 * Marker event with no payload; subscribers react to its type alone.
 */
public class LocationPermissionGrantedEvent {

    @Override
    public String toString() {
        return "LocationPermissionGrantedEvent{}";
    }
}
