package com.avast.android.weather.weather.providers.openweather.request.builder;

public class ForecastRequestUrlBuilder extends BaseWeatherRequestUrlBuilder<ForecastRequestUrlBuilder> {

    private static final String FORECAST = "forecast?";

    private static final String DAILY_FORECAST = "forecast/daily?";

    /**
     * Empty unless set, so by default no count parameter is sent.
     */
    private String mNumberOfForecasts = "";

    private boolean mIsDailyForecast = false;

    public ForecastRequestUrlBuilder(double latitude, double longitude, String apiKey) {
        super(latitude, longitude, apiKey);
    }

    public ForecastRequestUrlBuilder setNumberOfForecasts(int numberOfForecasts) {
        mNumberOfForecasts = "&cnt=" + numberOfForecasts;
        return this;
    }

    /**
     * Chooses between the "forecast/daily?" and "forecast?" paths when the address is built.
     */
    public ForecastRequestUrlBuilder setDailyForecast(boolean isDaily) {
        mIsDailyForecast = isDaily;
        return this;
    }

    public String buildAddress() {
        String path;
        if (mIsDailyForecast) {
            path = DAILY_FORECAST;
        } else {
            path = FORECAST;
        }
        // The count goes last, after the base parameters: setNumberOfForecasts(5) ends the URL
        // with "&cnt=5".
        return buildBaseAddress(path) + mNumberOfForecasts;
    }
}
