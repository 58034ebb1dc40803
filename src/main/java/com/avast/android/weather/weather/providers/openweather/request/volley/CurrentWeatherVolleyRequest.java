package com.avast.android.weather.weather.providers.openweather.request.volley;

import com.android.volley.Response;
import com.avast.android.weather.weather.data.CurrentWeatherData;
import com.avast.android.weather.weather.providers.openweather.parser.CurrentWeatherParser;
import com.avast.android.weather.weather.providers.openweather.parser.IWeatherParser;
import com.avast.android.weather.weather.providers.openweather.request.setting.CurrentWeatherRequestSettings;

/**
 * Request form getting weather data from OpenWeatherMap API
 */
public class CurrentWeatherVolleyRequest extends
        BaseWeatherVolleyStringRequest<CurrentWeatherData> {

    /**
     * There is one parser per request, created in the constructor and handed to the base class
     * through getWeatherParser.
     */
    private IWeatherParser<CurrentWeatherData> mWeatherParser;

    public CurrentWeatherVolleyRequest(String url, long cacheExpiresAfterMillis,
            CurrentWeatherRequestSettings weatherRequestSettings,
            Response.Listener<CurrentWeatherData> listener,
            Response.ErrorListener errorListener) {
        // The settings type is narrowed here, so the parser always gets
        // CurrentWeatherRequestSettings. Setting the parser after super is fine because parsing
        // happens only once a response arrives.
        super(url, cacheExpiresAfterMillis, weatherRequestSettings, listener, errorListener);
        mWeatherParser = new CurrentWeatherParser();
    }

    @Override
    protected IWeatherParser<CurrentWeatherData> getWeatherParser() {
        return mWeatherParser;
    }
}
