package com.avast.android.weather.location;

/**
 * Basic interface for obtaining user location via various methods.
 */
public interface ILocationProvider {

    /**
     * Requests the current location; the result is delivered to the given callback.
     *
     * @param locationCallback Callback obtaining results
     */
    void requestCurrentLocation(ILocationCallback locationCallback);

    /**
     * Cancels ongoing location requests.
     */
    void terminateRequests();
}
