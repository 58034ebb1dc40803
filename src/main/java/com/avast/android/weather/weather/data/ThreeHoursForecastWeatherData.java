package com.avast.android.weather.weather.data;

public final class ThreeHoursForecastWeatherData {

    public final String temperature;
    public final String time;
    public final String cityName;
    public final int iconDrawableResourceId;

    /**
     * temperature and time are both Strings and come first, so swapping them compiles silently;
     * all fields are fixed after construction.
     */
    public ThreeHoursForecastWeatherData(String temperature, String time, String cityName, int iconDrawableResourceId) {
        this.temperature = temperature;
        this.time = time;
        this.cityName = cityName;
        this.iconDrawableResourceId = iconDrawableResourceId;
    }

    @Override
    public String toString() {
        return "ThreeHoursForecastWeatherData{" +
                "temperature='" + temperature + '\'' +
                ", time='" + time + '\'' +
                ", cityName='" + cityName + '\'' +
                ", iconDrawableResourceId=" + iconDrawableResourceId +
                '}';
    }
}
