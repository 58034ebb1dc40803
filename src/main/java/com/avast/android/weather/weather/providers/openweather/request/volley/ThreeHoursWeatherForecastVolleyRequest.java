package com.avast.android.weather.weather.providers.openweather.request.volley;

import com.android.volley.Response;
import com.avast.android.weather.weather.data.ThreeHoursForecastWeatherData;
import com.avast.android.weather.weather.providers.openweather.parser.IWeatherParser;
import com.avast.android.weather.weather.providers.openweather.parser.ThreeHoursForecastParser;
import com.avast.android.weather.weather.providers.openweather.request.setting.ThreeHoursForecastWeatherRequestSettings;

import java.util.List;

/**
 * Request form getting 3 hours weather forecast data from OpenWeatherMap API
 */
public class ThreeHoursWeatherForecastVolleyRequest extends
        BaseWeatherVolleyStringRequest<List<ThreeHoursForecastWeatherData>> {

    /**
     * There is one parser per request, created in the constructor and read by the base class when
     * a response arrives.
     */
    private IWeatherParser<List<ThreeHoursForecastWeatherData>> mWeatherParser;

    public ThreeHoursWeatherForecastVolleyRequest(String url, long cacheExpiresAfterMillis,
            ThreeHoursForecastWeatherRequestSettings weatherRequestSettings,
            Response.Listener<List<ThreeHoursForecastWeatherData>> listener,
            Response.ErrorListener errorListener) {
        // The settings type is narrowed here, so the parser always gets
        // ThreeHoursForecastWeatherRequestSettings, which carries both a time format and a
        // forecast count.
        super(url, cacheExpiresAfterMillis, weatherRequestSettings, listener, errorListener);
        mWeatherParser = new ThreeHoursForecastParser();
    }

    @Override
    protected IWeatherParser<List<ThreeHoursForecastWeatherData>> getWeatherParser() {
        return mWeatherParser;
    }

}
