package com.avast.android.weather.weather.providers.openweather.request.data;

import com.avast.android.weather.weather.providers.openweather.WeatherDataType;
import com.avast.android.weather.weather.providers.openweather.request.setting.IWeatherDataRequestSettings;

import java.util.List;

/**
 * Class holds essential weather data to send single network request
 */
public final class SingleRequestWeatherData {

    /**
     * Type of weather data
     */
    public final WeatherDataType mOpenWeatherRequestType;

    /**
     * Weather data request setting
     */
    public final IWeatherDataRequestSettings mWeatherRequestSettings;

    /**
     * All card ids to send weather data
     */
    public final List<String> mCardIds;

    /**
     * Creates data for a single weather request
     *
     * @param openWeatherRequestType  Weather data type
     * @param weatherRequestSettings  Weather data request setting
     * @param cardIds                 All card ids to send weather data
     */
    public SingleRequestWeatherData(WeatherDataType openWeatherRequestType,
            IWeatherDataRequestSettings weatherRequestSettings,
            List<String> cardIds) {
        // The list is stored by reference, so later changes to the caller's list show up here too.
        mOpenWeatherRequestType = openWeatherRequestType;
        // All three fields are final and set only in this constructor, so one instance always
        // describes the same request.
        mWeatherRequestSettings = weatherRequestSettings;
        mCardIds = cardIds;
    }
}
