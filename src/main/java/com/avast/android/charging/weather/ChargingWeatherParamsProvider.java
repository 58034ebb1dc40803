package com.avast.android.charging.weather;

import com.avast.android.weather.WeatherParamsProvider;

/**
 * Provides parameters necessary to show weather cards.
 */
public interface ChargingWeatherParamsProvider extends WeatherParamsProvider {
    /**
     * Each of these ids is compared case-insensitively with the request's analytics id in
     * WeatherCardFactory.
     */
    String getForecastCardAnalyticsId();

    String getFiveDaysForecastCardAnalyticsId();

    String getCurrentConditionsCardAnalyticsId();

    String getWeatherFeedId();

    /**
     * Whether a paid weather API key is provided.
     */
    boolean isWeatherPaidKeyProvided();

}
