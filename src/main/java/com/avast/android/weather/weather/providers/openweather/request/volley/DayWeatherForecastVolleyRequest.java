package com.avast.android.weather.weather.providers.openweather.request.volley;

import com.android.volley.Response;
import com.avast.android.weather.weather.data.DayForecastWeatherData;
import com.avast.android.weather.weather.providers.openweather.parser.DayForecastParser;
import com.avast.android.weather.weather.providers.openweather.parser.IWeatherParser;
import com.avast.android.weather.weather.providers.openweather.request.setting.DayForecastWeatherRequestSettings;

import java.util.List;

/**
 * Request form getting day weather forecast data from OpenWeatherMap API
 */
public class DayWeatherForecastVolleyRequest extends
        BaseWeatherVolleyStringRequest<List<DayForecastWeatherData>> {

    /**
     * There is one parser per request, created in the constructor and read by the base class when
     * a response arrives.
     */
    private IWeatherParser<List<DayForecastWeatherData>> mWeatherParser;

    public DayWeatherForecastVolleyRequest(String url, long cacheExpiresAfterMillis,
            DayForecastWeatherRequestSettings weatherRequestSettings,
            Response.Listener<List<DayForecastWeatherData>> listener,
            Response.ErrorListener errorListener) {
        // The settings type is narrowed here, so the parser always gets
        // DayForecastWeatherRequestSettings. Its time format is null.
        super(url, cacheExpiresAfterMillis, weatherRequestSettings, listener, errorListener);
        mWeatherParser = new DayForecastParser();
    }

    @Override
    protected IWeatherParser<List<DayForecastWeatherData>> getWeatherParser() {
        return mWeatherParser;
    }
}
