package com.avast.android.weather;

/**
 * Handles requesting the weather.
 * Provides method for requesting and method for terminating pending requests.
 */
public interface IWeatherCardProvider {

    /**
     * Request weather info for user's current location.
     * The method does basically the same as the one without callback, but no cards are delivered to a caller's
     * implementation of IWeatherCardProviderCallback.
     *
     * @param settings these settings will be used for the request
     */
    void requestWeatherCards(WeatherRequestSettings settings);

    /**
     * Request weather info for user's current location.
     * The result is delivered asynchronously through the callback.
     *
     * @param settings these settings will be used for the request
     * @param callback feedback about results and errors of the whole processing of the request is delivered
     *                 with the implementation of the callback
     */
    void requestWeatherCards(WeatherRequestSettings settings, IWeatherCardProviderCallback callback);

    /**
     * Terminates all pending requests of weather (including location requests).
     */
    void terminate();

}
