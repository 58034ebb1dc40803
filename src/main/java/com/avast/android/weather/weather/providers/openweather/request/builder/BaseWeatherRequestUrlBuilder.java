package com.avast.android.weather.weather.providers.openweather.request.builder;

import com.avast.android.weather.weather.providers.openweather.request.setting.CurrentWeatherRequestSettings;

/**
 * T is the concrete builder type, so chained setters return the subclass and its own setters stay
 * reachable.
 */
public abstract class BaseWeatherRequestUrlBuilder<T extends BaseWeatherRequestUrlBuilder> {

    // the system property "weather.server.url" points the requests at another server (the build's tests: this machine)
    private static final String OPEN_WEATHER_REQUEST_BASE_URL =
            System.getProperty("weather.server.url", "https://api.openweathermap.org/data/2.5/");

    private final String mLatitude;

    private final String mLongitude;

    private final String mApiKey;

    /**
     * Units and language stay empty until set, so they are left out of the URL.
     */
    private String mWeatherUnits = "";

    private String mLanguage = "";

    /**
     * Each part is stored with its prefix; latitude has no '&' because it directly follows the
     * path's '?'. E.g. 50.5, 14.25 gives "lat=50.5&lon=14.25&appid=" plus the key.
     */
    public BaseWeatherRequestUrlBuilder(double latitude, double longitude, String apiKey) {
        mLatitude = "lat=" + latitude;
        mLongitude = "&lon=" + longitude;
        mApiKey = "&appid=" + apiKey;
    }

    public T setWeatherUnits(CurrentWeatherRequestSettings.WeatherUnits units) {
        mWeatherUnits = "&units=" + units.getValue();
        return (T) this;
    }

    public T setLanguage(String language) {
        mLanguage = "&lang=" + language;
        return (T) this;
    }

    /**
     * The path must end with '?', since latitude is appended without a separator.
     */
    protected String buildBaseAddress(String path) {
        return OPEN_WEATHER_REQUEST_BASE_URL + path + mLatitude + mLongitude + mApiKey + mWeatherUnits + mLanguage;
    }
}
