package com.avast.android.weather.weather.providers.openweather.parser;

import com.avast.android.weather.R;
import com.avast.android.weather.utils.Logger;
import com.avast.android.weather.weather.data.CurrentWeatherData;
import com.avast.android.weather.weather.providers.openweather.DrawableIconNameMapping;
import com.avast.android.weather.weather.providers.openweather.request.setting.CurrentWeatherRequestSettings;
import com.avast.android.weather.weather.providers.openweather.request.setting.IWeatherDataRequestSettings;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CurrentWeatherParser implements IWeatherParser<CurrentWeatherData> {
	private static final String KEY_HUMIDITY = "humidity";
	private static final String KEY_PRESSURE = "pressure";
	private static final String KEY_CLOUDINESS = "all";
	private static final String KEY_LAST_3H = "3h";
	private static final String KEY_CLOUDS = "clouds";

	private static final String KEY_WIND = "wind";
	private static final String KEY_WIND_SPEED = "speed";

	private static final String PERCENTAGE_SIGN = "%";
	private static final String MILLIBAR_UNIT = " mbar";

	private static final String MILE_PER_HOUR_UNIT = " mph";
	private static final String METER_PER_SECOND_UNIT = " m/s";

	private static final String KEY_DESCRIPTION = "description";

	private static final int LARGE_ICON_WEATHER_FALLBACK = R.drawable.ic_weather_clear_sky_40_px;

	/**
	 * Returns null if the settings are of the wrong type or any required field is missing or
	 * malformed. Wind and rain are optional and never cause a null result.
	 */
	@Override
	public CurrentWeatherData parse(String rawData, IWeatherDataRequestSettings requestSettings) {
		if (!(requestSettings instanceof CurrentWeatherRequestSettings)) {
			Logger.WEATHER.error("Error when parsing current weather data. Wrong data request settings!");
			return null;
		}

		CurrentWeatherRequestSettings currentWeatherRequestSettings = (CurrentWeatherRequestSettings) requestSettings;
		try {
			JSONObject jsonObject = new JSONObject(rawData);

			Logger.WEATHER.debug(jsonObject.toString());

			JSONArray weather = jsonObject.getJSONArray(CommonWeatherParser.KEY_WEATHER);
			// Only the first weather entry is used. An empty array throws JSONException, so parse
			// returns null.
			JSONObject weatherJson = weather.getJSONObject(0);

			String description = getDescription(weatherJson);
			Integer iconResourceId = getIconResourceId(weatherJson);
			String cityName = jsonObject.getString(CommonWeatherParser.KEY_CITY_NAME);
			String windSpeed = getWindSpeed(jsonObject, currentWeatherRequestSettings);
			String humidity = getHumidity(jsonObject);
			String pressure = getPressure(jsonObject);
			String cloudiness = getCloudiness(jsonObject);

			JSONObject mainJson = jsonObject.getJSONObject(CommonWeatherParser.KEY_MAIN);

			// The rounded number is kept so the freezing check below can use it.
			int temperatureNumber = CommonWeatherParser.getTemperatureNumber(mainJson, CommonWeatherParser.KEY_TEMPERATURE);
			String temperature = CommonWeatherParser.getTemperature(temperatureNumber, currentWeatherRequestSettings);
			// Compares the rounded value, not the raw reading, so values that round to the
			// freezing point count as not under it.
			boolean isUnderFreezingPoint = temperatureNumber < currentWeatherRequestSettings.weatherUnits.getFreezingPoint();

			// The number is stored alongside its formatted text, so rain can be checked without
			// reparsing the string.
			double rainNumber = getRainNumber(jsonObject);
			String rain = getRain(rainNumber);

			CurrentWeatherData currentWeatherData = new CurrentWeatherData.CurrentWeatherDataBuilder().setTemperature(temperature)
					.setDescription(description)
					.setCityName(cityName)
					.setIconDrawableResourceId(iconResourceId)
					.setWindSpeed(windSpeed)
					.setHumidity(humidity)
					.setPressure(pressure)
					.setCloudiness(cloudiness)
					.setRainNumber(rainNumber)
					.setRain(rain)
					.setUnderFreezingPoint(isUnderFreezingPoint)
					.build();

			Logger.WEATHER.debug(currentWeatherData.toString());

			return currentWeatherData;
		} catch (JSONException | CurrentWeatherRequestSettings.WeatherUnits.WeatherUnitException e) {
			Logger.WEATHER.error(e, "Error when parsing current weather data. Exception: %s", e.getMessage());
			return null;
		}
	}

	/**
	 * A missing wind object or speed yields an empty string rather than failing the parse. An
	 * unsupported unit still throws to the caller.
	 */
	private String getWindSpeed(JSONObject jsonObject, CurrentWeatherRequestSettings currentWeatherRequestSettings)
			throws CurrentWeatherRequestSettings.WeatherUnits.WeatherUnitException {
		String windSpeed = "";

		try {
			JSONObject wind = jsonObject.getJSONObject(KEY_WIND);
			double windSpeedNonRounded = wind.getDouble(KEY_WIND_SPEED);
			int windSpeedNumber = (int) Math.round(windSpeedNonRounded);

			switch (currentWeatherRequestSettings.weatherUnits) {
				// Kelvin requests share metric wind speed in m/s. Only imperial gives mph. A speed
				// of 4.6 shows as 5.
				case METRIC:
				case KELVIN:
					windSpeed = String.format(Locale.ENGLISH, "%d %s", windSpeedNumber, METER_PER_SECOND_UNIT);
					break;

				case IMPERIAL:
					windSpeed = String.format(Locale.ENGLISH, "%d %s", windSpeedNumber, MILE_PER_HOUR_UNIT);
					break;

				default:
					throw new CurrentWeatherRequestSettings.WeatherUnits.WeatherUnitException("Unsupported weather units!");
			}
		} catch (JSONException e) {
			Logger.WEATHER.debug(e, "Cannot get windspeed");
		}
		return windSpeed;
	}

	/**
	 * getString turns a numeric value into text without rounding, so 81 becomes "81%".
	 */
	private String getHumidity(JSONObject jsonObject) throws JSONException {
		JSONObject mainJson = jsonObject.getJSONObject(CommonWeatherParser.KEY_MAIN);
		return mainJson.getString(KEY_HUMIDITY) + PERCENTAGE_SIGN;
	}

	/**
	 * The raw pressure text is kept as received and only the unit is appended.
	 */
	private String getPressure(JSONObject jsonObject) throws JSONException {
		JSONObject mainJson = jsonObject.getJSONObject(CommonWeatherParser.KEY_MAIN);
		return mainJson.getString(KEY_PRESSURE) + " " + MILLIBAR_UNIT;
	}

	private String getCloudiness(JSONObject jsonObject) throws JSONException {
		JSONObject cloudsJson = jsonObject.getJSONObject(KEY_CLOUDS);
		return cloudsJson.getString(KEY_CLOUDINESS) + PERCENTAGE_SIGN;
	}

	/**
	 * Any amount below 1 shows as "<1", including the 0 used when rain is absent. Other amounts
	 * are rounded, so 2.5 shows as 3.
	 */
	private String getRain(double rainNumber) {
		String rain;
		if (rainNumber < 1) {
			rain = "<1 ";
		} else {
			rain = Math.round(rainNumber) + " ";
		}
		return rain + CommonWeatherParser.MILLIMETER_UNIT;
	}

	/**
	 * Reads rain.3h. A missing rain object or 3h key gives 0 and the parse goes on.
	 */
	private double getRainNumber(JSONObject jsonObject) {
		double rainNumber = 0;
		try {
			JSONObject rainJson = jsonObject.getJSONObject(CommonWeatherParser.KEY_RAIN);
			rainNumber = rainJson.getDouble(KEY_LAST_3H);
		} catch (JSONException e) {
			// it means no rain was present - it is ok to do... but let's log it for debug purposes
			Logger.WEATHER.debug("Rain value not present, we do expect 0 mm then...");
		}
		return rainNumber;
	}

	/**
	 * Requires a non-empty description, because the first character is upper-cased in place.
	 */
	private String getDescription(JSONObject weatherJson) throws JSONException {
		String description = weatherJson.getString(KEY_DESCRIPTION);
		StringBuilder descriptionBuilder = new StringBuilder(description);
		descriptionBuilder.setCharAt(0, Character.toUpperCase(descriptionBuilder.charAt(0)));
		return descriptionBuilder.toString();
	}

	/**
	 * Unknown icon codes fall back to the large clear-sky icon and are logged.
	 */
	private Integer getIconResourceId(JSONObject weatherJson) throws JSONException {
		String iconName = weatherJson.getString(CommonWeatherParser.KEY_ICON);
		Integer iconResourceId = DrawableIconNameMapping.LARGE_ICON_MAPPING.get(iconName);
		if (iconResourceId == null) {
			Logger.WEATHER.warning("Unsupported icon code: %s", iconName);
			iconResourceId = LARGE_ICON_WEATHER_FALLBACK;
		}
		return iconResourceId;
	}
}
