package com.avast.android.weather.weather.data;

import com.avast.android.weather.weather.providers.openweather.WeatherDataType;

import java.util.List;

/**
 * Stores data for card implementing this data.
 */
public interface IWeatherCardData<T> {

    /**
     * The payload is of type T; getWeatherType names the request type that produced it.
     */
    T getWeatherData();

    List<String> getAnalyticIds();

    WeatherDataType getWeatherType();
}
