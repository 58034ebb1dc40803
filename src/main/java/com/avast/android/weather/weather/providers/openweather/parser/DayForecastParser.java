package com.avast.android.weather.weather.providers.openweather.parser;

import com.avast.android.weather.R;
import com.avast.android.weather.utils.Logger;
import com.avast.android.weather.weather.data.DayForecastWeatherData;
import com.avast.android.weather.weather.providers.openweather.DrawableIconNameMapping;
import com.avast.android.weather.weather.providers.openweather.request.setting.CurrentWeatherRequestSettings;
import com.avast.android.weather.weather.providers.openweather.request.setting.DayForecastWeatherRequestSettings;
import com.avast.android.weather.weather.providers.openweather.request.setting.IWeatherDataRequestSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DayForecastParser implements IWeatherParser<List<DayForecastWeatherData>> {

	private static final String KEY_LIST = "list";
	private static final String KEY_CITY = "city";
	private static final String KEY_TEMPERATURE_MAX = "max";
	private static final String KEY_TEMPERATURE_MIN = "min";
	private static final String KEY_TIMESTAMP = "dt";

	private static final int SMALL_ICON_WEATHER_FALLBACK = R.drawable.ic_weather_clear_sky_24_px;

	/**
	 * Gives exactly numberOfDayForecasts entries in list order. If any of them cannot be parsed,
	 * the whole result is null.
	 */
	@Override
	public List<DayForecastWeatherData> parse(String rawData, IWeatherDataRequestSettings requestSettings) {
		if (!(requestSettings instanceof DayForecastWeatherRequestSettings)) {
			Logger.WEATHER.error("Error when parsing current weather data. Wrong data request settings!");
			return null;
		}

		DayForecastWeatherRequestSettings dayForecastRequestSettings = (DayForecastWeatherRequestSettings) requestSettings;

		List<DayForecastWeatherData> dayForecastWeatherDataList = new ArrayList<>();

		try {
			JSONObject jsonObject = new JSONObject(rawData);

			Logger.WEATHER.debug(jsonObject.toString());

			String cityName = getCityName(jsonObject);

			JSONArray dayJsonArray = jsonObject.getJSONArray(KEY_LIST);
			// The bound comes from the settings, not the array length. A shorter list makes
			// getJSONObject throw, and parse returns null.
			for (int i = 0; i < dayForecastRequestSettings.numberOfDayForecasts; i++) {
				JSONObject dayJson = dayJsonArray.getJSONObject(i);
				DayForecastWeatherData dayForecastWeatherData = getDayForecastWeatherData(cityName, dayForecastRequestSettings, dayJson);
				dayForecastWeatherDataList.add(dayForecastWeatherData);
			}
		} catch (JSONException | CurrentWeatherRequestSettings.WeatherUnits.WeatherUnitException e) {
			Logger.WEATHER.error(e, "Error when parsing forecast data. Exception: %s", e.getMessage());
			return null;
		}

		return dayForecastWeatherDataList;
	}

	private String getCityName(JSONObject jsonObject) throws JSONException {
		JSONObject cityJson = jsonObject.getJSONObject(KEY_CITY);
		return cityJson.getString(CommonWeatherParser.KEY_CITY_NAME);
	}

	private DayForecastWeatherData getDayForecastWeatherData(String cityName, DayForecastWeatherRequestSettings dayForecastRequestSettings,
			JSONObject dayJson) throws JSONException, CurrentWeatherRequestSettings.WeatherUnits.WeatherUnitException {
		// dt is in seconds since the epoch and is converted to milliseconds, so 1 becomes 1000.
		long timestamp = TimeUnit.SECONDS.toMillis(dayJson.getLong(KEY_TIMESTAMP));

		int iconResourceId = getIconResourceId(dayJson);

		String rain = getRain(dayJson);

		// In day forecasts, temp is an object holding max and min, not a single number under main.
		JSONObject temperatureJson = dayJson.getJSONObject(CommonWeatherParser.KEY_TEMPERATURE);
		String temperatureMax = CommonWeatherParser.getTemperature(temperatureJson, KEY_TEMPERATURE_MAX, dayForecastRequestSettings);
		String temperatureMin = CommonWeatherParser.getTemperature(temperatureJson, KEY_TEMPERATURE_MIN, dayForecastRequestSettings);

		return new DayForecastWeatherData(cityName, iconResourceId, temperatureMax, temperatureMin, rain, timestamp);
	}

	/**
	 * Uses the first weather entry only. An empty array throws, which fails the whole parse.
	 */
	private Integer getIconResourceId(JSONObject dayJson) throws JSONException {
		JSONArray weatherJsonArray = dayJson.getJSONArray(CommonWeatherParser.KEY_WEATHER);
		JSONObject weatherJson = weatherJsonArray.getJSONObject(0);
		String iconName = weatherJson.getString(CommonWeatherParser.KEY_ICON);
		Integer iconResourceId = DrawableIconNameMapping.SMALL_ICON_MAPPING.get(iconName);
		if (iconResourceId == null) {
			iconResourceId = SMALL_ICON_WEATHER_FALLBACK;
			Logger.WEATHER.warning("Unsupported icon code: %s", iconName);
		}
		return iconResourceId;
	}

	/**
	 * Day rain is a plain number under rain. A missing key yields "0" and does not fail the parse.
	 */
	private String getRain(JSONObject dayJson) {
		String rain;
		try {
			double rainNumber = dayJson.getDouble(CommonWeatherParser.KEY_RAIN);
			// Only amounts strictly between 0 and 0.5 show "<1". Exactly 0 shows "0", 0.5 rounds
			// to "1" and 1.4 shows "1".
			if (rainNumber > 0 && rainNumber < 0.5) {
				rain = "<1";
			} else {
				rain = String.valueOf((int) Math.round(rainNumber));
			}
		} catch (JSONException e) {
			rain = "0";
			// it means no rain was present - it is ok to do... but let's log it for debug purposes
			Logger.WEATHER.debug("Rain value not present, we do expect 0 mm then...");
		}
		return rain + CommonWeatherParser.MILLIMETER_UNIT;
	}
}
