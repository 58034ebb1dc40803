package com.avast.android.weather.weather;

import com.avast.android.weather.WeatherRequestSettings;

/**
 * Provider can be implemented for specific weather service (e.g. OpenWeatherProvider)
 */
public interface IWeatherProvider {

    /**
     * Works asynchronously; results come back only through callback.
     */
    void requestWeather(double lat, double lon, WeatherRequestSettings weatherRequestSettings, IWeatherProviderCallback callback);

    void terminateRequests();
}
