package com.avast.android.weather.weather.providers.openweather.parser;

import com.avast.android.weather.R;
import com.avast.android.weather.utils.Logger;
import com.avast.android.weather.weather.data.ThreeHoursForecastWeatherData;
import com.avast.android.weather.weather.providers.openweather.DrawableIconNameMapping;
import com.avast.android.weather.weather.providers.openweather.request.setting.CurrentWeatherRequestSettings;
import com.avast.android.weather.weather.providers.openweather.request.setting.IWeatherDataRequestSettings;
import com.avast.android.weather.weather.providers.openweather.request.setting.ThreeHoursForecastWeatherRequestSettings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThreeHoursForecastParser implements IWeatherParser<List<ThreeHoursForecastWeatherData>> {
	private static final String KEY_LIST = "list";
	private static final String KEY_CITY = "city";

	private static final String KEY_TIME_WITH_DATE = "dt_txt";

	/**
	 * "h a" gives for example "3 PM", and "H:mm" gives "15:00".
	 */
	private static final String TIME_FORMAT_12H = "h a";
	private static final String TIME_FORMAT_24H = "H:mm";

	/**
	 * The format of dt_txt in the response. It is parsed as UTC below.
	 */
	private static final String TIME_FORMAT_FROM_OPEN_WEATHER = "yyyy-MM-dd HH:mm:ss";
	private static final String UTC_TIME_ZONE = "UTC";

	private static final int SMALL_ICON_WEATHER_FALLBACK = R.drawable.ic_weather_clear_sky_24_px;

	/**
	 * Returns null on wrong settings or any JSON or unit failure. An unparseable time string does
	 * not fail the list; that entry just gets an empty time.
	 */
	@Override
	public List<ThreeHoursForecastWeatherData> parse(String rawData, IWeatherDataRequestSettings requestSettings) {
		if (!(requestSettings instanceof ThreeHoursForecastWeatherRequestSettings)) {
			Logger.WEATHER.error("Error when parsing current weather data. Wrong data request settings!");
			return null;
		}

		ThreeHoursForecastWeatherRequestSettings threeHoursRequestSettings = (ThreeHoursForecastWeatherRequestSettings) requestSettings;

		List<ThreeHoursForecastWeatherData> threeHoursForecastWeatherData;
		try {
			threeHoursForecastWeatherData = new ArrayList<>(threeHoursRequestSettings.numberOfThreeHoursForecasts);

			JSONObject jsonObject = new JSONObject(rawData);

			JSONArray listJson = jsonObject.getJSONArray(KEY_LIST);

			// The count comes from the settings. listJson must hold at least that many entries, or
			// getJSONObject throws and parse returns null.
			for (int i = 0; i < threeHoursRequestSettings.numberOfThreeHoursForecasts; i++) {
				JSONObject dayJson = listJson.getJSONObject(i);
				JSONArray weather = dayJson.getJSONArray(CommonWeatherParser.KEY_WEATHER);
				JSONObject weatherJson = weather.getJSONObject(0);
				// Icon, temperature and time are all read per entry. A missing main or weather
				// object in any entry fails the whole list.
				Integer iconResourceId = getIconResourceId(weatherJson);

				JSONObject mainJson = dayJson.getJSONObject(CommonWeatherParser.KEY_MAIN);
				String temperature = CommonWeatherParser.getTemperature(mainJson, CommonWeatherParser.KEY_TEMPERATURE, threeHoursRequestSettings);

				String resultTime = getTime(dayJson, threeHoursRequestSettings.weatherTimeFormat);

				// The city is read from the top-level object on every pass, so every entry carries
				// the same name.
				JSONObject cityJson = jsonObject.getJSONObject(KEY_CITY);
				String city = cityJson.getString(CommonWeatherParser.KEY_CITY_NAME);

				ThreeHoursForecastWeatherData threeHoursForecastData = new ThreeHoursForecastWeatherData(temperature, resultTime, city,
						iconResourceId);
				threeHoursForecastWeatherData.add(threeHoursForecastData);
			}
		} catch (JSONException | CurrentWeatherRequestSettings.WeatherUnits.WeatherUnitException e) {
			Logger.WEATHER.error(e, "Error when parsing forecast data. Exception: %s", e.getMessage());
			return null;
		}

		return threeHoursForecastWeatherData;
	}

	private Integer getIconResourceId(JSONObject weatherJson) throws JSONException {
		String iconName = weatherJson.getString(CommonWeatherParser.KEY_ICON);
		Integer iconResourceId = DrawableIconNameMapping.SMALL_ICON_MAPPING.get(iconName);
		if (iconResourceId == null) {
			iconResourceId = SMALL_ICON_WEATHER_FALLBACK;
			Logger.WEATHER.warning("Unsupported icon code: %s", iconName);
		}
		return iconResourceId;
	}

	private String getTime(JSONObject dayJson, CurrentWeatherRequestSettings.WeatherTimeFormat weatherTimeFormat) throws JSONException {
		String timeWithDateText = dayJson.getString(KEY_TIME_WITH_DATE);
		// New formatters are built on each call, so no SimpleDateFormat instance is shared between
		// calls.
		SimpleDateFormat timeFromOpenWeatherFormat = new SimpleDateFormat(TIME_FORMAT_FROM_OPEN_WEATHER, Locale.ENGLISH);
		SimpleDateFormat resultTimeFormat = weatherTimeFormat == CurrentWeatherRequestSettings.WeatherTimeFormat.HOUR_24 ? new SimpleDateFormat(TIME_FORMAT_24H,
				Locale.ENGLISH) : new SimpleDateFormat(TIME_FORMAT_12H, Locale.ENGLISH);
		return getResultTime(timeWithDateText, timeFromOpenWeatherFormat, resultTimeFormat);
	}

	private String getResultTime(String timeWithDateText, SimpleDateFormat timeFromOpenWeatherFormat, SimpleDateFormat resultTimeFormat) {
		// dt_txt is taken as UTC. The formatter must have this zone set before parsing, or the
		// device zone would be assumed.
		timeFromOpenWeatherFormat.setTimeZone(TimeZone.getTimeZone(UTC_TIME_ZONE));

		String resultTime = "";
		try {
			Date date = timeFromOpenWeatherFormat.parse(timeWithDateText);
			// Output is shown in the device's current default zone, so "12:00:00" UTC shows as
			// "13:00" on a device at UTC+1.
			resultTimeFormat.setTimeZone(TimeZone.getDefault());
			resultTime = resultTimeFormat.format(date);
		} catch (ParseException e) {
			Logger.WEATHER.error(e, "Error when parsing OpenWeather time string: (%s), exception: (%s)", timeWithDateText, e);
		}
		return resultTime;
	}
}
