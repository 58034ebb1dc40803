package com.avast.android.weather.weather.data;

/**
 * Immutable forecast for one day; all fields are public final.
 */
public final class DayForecastWeatherData {

    public final String cityName;
    public final String minTemperature;
    public final String maxTemperature;
    public final String rain;
    public final int iconDrawableResourceId;
    public final long timestamp;

    /**
     * maxTemperature comes before minTemperature here, unlike the field order, and both are
     * Strings, so swapped arguments compile.
     */
    public DayForecastWeatherData(String cityName, int iconDrawableResourceId, String maxTemperature, String minTemperature, String rain,
                                  long timestamp) {
        this.cityName = cityName;
        this.rain = rain;
        this.maxTemperature = maxTemperature;
        this.minTemperature = minTemperature;
        this.timestamp = timestamp;
        this.iconDrawableResourceId = iconDrawableResourceId;
    }

    @Override
    public String toString() {
        return "DayForecastWeatherData{" +
                "cityName='" + cityName + '\'' +
                ", minTemperature=" + minTemperature +
                ", maxTemperature=" + maxTemperature +
                ", rain=" + rain +
                ", iconDrawableResourceId=" + iconDrawableResourceId +
                ", timestamp=" + timestamp +
                '}';
    }
}
