package com.avast.android.weather.weather.providers.openweather.parser;

import com.avast.android.weather.weather.providers.openweather.request.setting.CurrentWeatherRequestSettings;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

class CommonWeatherParser {
	static final String KEY_CITY_NAME = "name";

	static final String KEY_ICON = "icon";

	static final String KEY_RAIN = "rain";

	static final String KEY_WEATHER = "weather";

	static final String KEY_MAIN = "main";

	static final String KEY_TEMPERATURE = "temp";

	static final String MILLIMETER_UNIT = " mm";

	/**
	 * Reads the numeric value under key, rounds it and appends the unit symbol. Throws
	 * JSONException if the key is missing or not a number.
	 */
	static String getTemperature(JSONObject mainJson, String key, CurrentWeatherRequestSettings requestSettings) throws JSONException,
			CurrentWeatherRequestSettings.WeatherUnits.WeatherUnitException {
		int temperature = getTemperatureNumber(mainJson, key);
		return getTemperature(temperature, requestSettings);
	}

	static String getTemperature(int temperature, CurrentWeatherRequestSettings requestSettings) throws
			CurrentWeatherRequestSettings.WeatherUnits.WeatherUnitException {
		switch (requestSettings.weatherUnits) {
			case METRIC:
				// Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
				return String.format(Locale.ENGLISH, "%d \u00B0C", temperature);
			case IMPERIAL:
				return String.format(Locale.ENGLISH, "%d \u00B0F", temperature);
			case KELVIN:
				return String.format(Locale.ENGLISH, "%d K", temperature);
			default:
				throw new CurrentWeatherRequestSettings.WeatherUnits.WeatherUnitException("Unsupported weather units!");
		}
	}

	/**
	 * Math.round rounds halves up: 21.5 gives 22 and -2.5 gives -2.
	 */
	static int getTemperatureNumber(JSONObject mainJson, String key) throws JSONException {
		double temperatureNonRounded = mainJson.getDouble(key);
		return (int) Math.round(temperatureNonRounded);
	}
}
