package com.avast.android.weather.weather.providers.openweather.request.builder;

public class CurrentWeatherRequestUrlBuilder extends BaseWeatherRequestUrlBuilder<CurrentWeatherRequestUrlBuilder> {

    /**
     * The trailing '?' opens the query string that the base class appends directly after it.
     */
    private static final String CURRENT_WEATHER = "weather?";

    public CurrentWeatherRequestUrlBuilder(double latitude, double longitude, String apiKey) {
        super(latitude, longitude, apiKey);
    }

    public String buildAddress() {
        return buildBaseAddress(CURRENT_WEATHER);
    }
}
