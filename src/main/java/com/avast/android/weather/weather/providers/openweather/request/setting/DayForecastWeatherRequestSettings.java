package com.avast.android.weather.weather.providers.openweather.request.setting;

/**
 * Holds day weather forecast request settings
 */
public class DayForecastWeatherRequestSettings extends CurrentWeatherRequestSettings {

    /**
     * Maximal number of day weather forecasts, which should be requested
     */
    public final int numberOfDayForecasts;

    /**
     * Day forecasts take no time format; the parent gets null, so weatherTimeFormat is always null
     * on this type.
     */
    public DayForecastWeatherRequestSettings(WeatherUnits weatherUnits,
            int numberOfDayForecasts) {
        super(weatherUnits, null);
        this.numberOfDayForecasts = numberOfDayForecasts;
    }
}
