package com.avast.android.weather;

/**
 * Turns a failed weather request into fallback cards delivered through the same callback used for
 * success.
 */
interface IErrorHandler {

    /**
     * Create and send fallback cards when any error occurs during the weather providing.
     *
     * @param weatherRequestSettings holds weather parameters.
     * @param weatherCardProviderCallback   handles output of the weather providing logic.
     */
    void handleErrorCallback(WeatherRequestSettings weatherRequestSettings,
                             IWeatherCardProviderCallback weatherCardProviderCallback);

}
