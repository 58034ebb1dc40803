package com.avast.android.weather.weather.providers.openweather.request.setting;

/**
 * Interface of base weather data request setting
 */
public interface IWeatherDataRequestSettings {
}
