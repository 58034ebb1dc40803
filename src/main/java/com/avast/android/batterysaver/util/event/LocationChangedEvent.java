package com.avast.android.batterysaver.util.event;

import android.location.Location;

/**
 * Carries a Location; the constructor stores the given reference as is.
 */
public class LocationChangedEvent {
    private Location location;

    public LocationChangedEvent(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }
}
