package com.avast.android.weather.weather.providers.openweather.request.setting;

/**
 * Holds 3 hours weather forecast request settings
 */
public class ThreeHoursForecastWeatherRequestSettings extends CurrentWeatherRequestSettings {

    /**
     * Maximal number of 3 hours weather forecasts, which should be requested
     */
    public final int numberOfThreeHoursForecasts;

    /**
     * Unlike the day forecast settings, this keeps a time format. The count is stored as given,
     * with no range check.
     */
    public ThreeHoursForecastWeatherRequestSettings(WeatherUnits weatherUnits,
            WeatherTimeFormat timeFormat, int numberOfThreeHoursForecasts) {
        super(weatherUnits, timeFormat);
        this.numberOfThreeHoursForecasts = numberOfThreeHoursForecasts;
    }
}
