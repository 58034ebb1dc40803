package com.avast.android.weather.weather.providers.openweather.parser;

import com.avast.android.weather.weather.providers.openweather.request.setting.IWeatherDataRequestSettings;

/**
 * Turns a raw response into T. The implementations shown return null on bad input or on settings
 * of the wrong type.
 */
public interface IWeatherParser<T> {

	T parse(String rawData, IWeatherDataRequestSettings requestSettings);
}
