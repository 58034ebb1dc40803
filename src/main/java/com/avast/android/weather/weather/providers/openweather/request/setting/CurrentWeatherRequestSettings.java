package com.avast.android.weather.weather.providers.openweather.request.setting;

/**
 * Holds temperature units and time format
 */
public class CurrentWeatherRequestSettings implements IWeatherDataRequestSettings {

    public enum WeatherTimeFormat {
        HOUR_24,
        HOUR_12
    }

    /**
     * Each unit pairs its string value with the freezing point of water on that scale: 0 for
     * metric, 32 for imperial and 273.2 for kelvin.
     */
    public enum WeatherUnits {
        METRIC("metric", 0),
        IMPERIAL("imperial", 32),
        KELVIN("", 273.2f);

        private String mValue;
        private float mFreezingPoint;

        WeatherUnits(String value, float freezingPoint) {
            mValue = value;
            mFreezingPoint = freezingPoint;
        }

        public String getValue() {
            return mValue;
        }

        public float getFreezingPoint() {
            return mFreezingPoint;
        }

        /**
         * This is a checked exception, so any method that throws it must have callers that catch
         * or declare it.
         */
        public static class WeatherUnitException extends Exception {
            public WeatherUnitException(String message) {
                super(message);
            }
        }
    }

    /**
     * Current temperature units
     */
    public final WeatherUnits weatherUnits;

    /**
     * Current time format
     */
    public final WeatherTimeFormat weatherTimeFormat;

    /**
     * timeFormat may be null, because DayForecastWeatherRequestSettings always passes null here,
     * so readers of weatherTimeFormat must allow for that.
     */
    public CurrentWeatherRequestSettings(WeatherUnits weatherUnits,
            WeatherTimeFormat timeFormat) {
        this.weatherUnits = weatherUnits;
        this.weatherTimeFormat = timeFormat;
    }
}
