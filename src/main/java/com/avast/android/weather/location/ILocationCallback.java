package com.avast.android.weather.location;

import android.location.Location;

/**
 * Callback interface for transmitting locations requested by {@link ILocationProvider}
 * instance.
 */
public interface ILocationCallback {

    /**
     * Reported with every location response. The card operations that need it reject a null value.
     */
    enum LocationMethod {
        GPS_SERVICE,
        IP_LIBRARY,
        IP_LIBRARY_PRE_M_DEVICES,
        IP_LIBRARY_NO_GPS
    }

    /**
     * Sends to caller of {@link ILocationProvider#requestCurrentLocation(ILocationCallback)}
     * requested location.
     *
     * @param usedLocationMethod {@link LocationMethod} used for request.
     * @param location           {@link Location} if non null.
     */
    void onLocationResponse(final LocationMethod usedLocationMethod, final Location location);
}
