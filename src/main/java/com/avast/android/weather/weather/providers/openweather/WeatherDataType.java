package com.avast.android.weather.weather.providers.openweather;

/**
 * Values represent request types which can be created.
 */
public enum WeatherDataType {

    /**
     * Also returned by IWeatherCardData.getWeatherType to tag each result.
     */
    CURRENT_WEATHER,
    FORECAST_PER_3_HOURS,
    FORECAST_PER_DAY
}
