package com.avast.android.weather.weather.data;

/**
 * Immutable once built; the private constructor leaves CurrentWeatherDataBuilder as the only way
 * to create it.
 */
public final class CurrentWeatherData {

    public final String temperature;
    public final String description;
    public final String cityName;
    public final String humidity;
    public final String rain;
    public final double rainNumber;
    public final String windSpeed;
    public final String pressure;
    public final String cloudiness;
    public final int iconDrawableResourceId;
    public final boolean underFreezingPoint;

    /**
     * The parameter order differs from the field order, and most parameters are Strings, so a
     * swapped argument still compiles. build() is the only caller.
     */
    private CurrentWeatherData(String temperature, String description, String cityName, int iconDrawableResourceId, String humidity,
                               double rainNumber, String rain, String windSpeed, String pressure, String cloudiness, boolean underFreezingPoint) {
        this.temperature = temperature;
        this.description = description;
        this.cityName = cityName;
        this.iconDrawableResourceId = iconDrawableResourceId;
        this.pressure = pressure;
        this.windSpeed = windSpeed;
        this.rainNumber = rainNumber;
        this.rain = rain;
        this.humidity = humidity;
        this.cloudiness = cloudiness;
        this.underFreezingPoint = underFreezingPoint;
    }

    @Override
    public String toString() {
        // rainNumber is left out of this output.
        return "CurrentWeatherData{" +
                "temperature='" + temperature + '\'' +
                ", description='" + description + '\'' +
                ", cityName='" + cityName + '\'' +
                ", humidity='" + humidity + '\'' +
                ", rain='" + rain + '\'' +
                ", windSpeed='" + windSpeed + '\'' +
                ", pressure='" + pressure + '\'' +
                ", cloudiness='" + cloudiness + '\'' +
                ", iconDrawableResourceId=" + iconDrawableResourceId +
                ", isUnderFreezingPoint=" + underFreezingPoint +
                '}';
    }

    /**
     * Unset fields keep their defaults: empty strings, 0 for rainNumber and the icon id, false for
     * underFreezingPoint. Setters store null as given, so a field is null only if it was set to
     * null.
     */
    public static class CurrentWeatherDataBuilder {

        private String temperature = "";
        private String description = "";
        private String cityName = "";
        private String humidity = "";
        private double rainNumber = 0;
        private String rain = "";
        private String windSpeed = "";
        private String pressure = "";
        private String cloudiness = "";
        /**
         * 0 is not a valid Android resource id, so an unset icon cannot be resolved to a drawable.
         */
        private int iconDrawableResourceId = 0;
        private boolean underFreezingPoint = false;

        public CurrentWeatherDataBuilder() { }

        /**
         * Each call creates a new object from the current values, so the builder can be reused.
         */
        public CurrentWeatherData build() {
            return new CurrentWeatherData(temperature, description, cityName, iconDrawableResourceId, humidity,
                    rainNumber, rain, windSpeed, pressure, cloudiness, underFreezingPoint);
        }

        public CurrentWeatherDataBuilder setTemperature(String temperature) {
            this.temperature = temperature;
            return this;
        }

        public CurrentWeatherDataBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public CurrentWeatherDataBuilder setCityName(String cityName) {
            this.cityName = cityName;
            return this;
        }

        public CurrentWeatherDataBuilder setHumidity(String humidity) {
            this.humidity = humidity;
            return this;
        }

        public CurrentWeatherDataBuilder setRainNumber(double rainNumber) {
            this.rainNumber = rainNumber;
            return this;
        }

        public CurrentWeatherDataBuilder setRain(String rain) {
            this.rain = rain;
            return this;
        }

        public CurrentWeatherDataBuilder setWindSpeed(String windSpeed) {
            this.windSpeed = windSpeed;
            return this;
        }

        public CurrentWeatherDataBuilder setPressure(String pressure) {
            this.pressure = pressure;
            return this;
        }

        public CurrentWeatherDataBuilder setCloudiness(String cloudiness) {
            this.cloudiness = cloudiness;
            return this;
        }

        public CurrentWeatherDataBuilder setIconDrawableResourceId(int iconDrawableResourceId) {
            this.iconDrawableResourceId = iconDrawableResourceId;
            return this;
        }

        public CurrentWeatherDataBuilder setUnderFreezingPoint(boolean underFreezingPoint) {
            this.underFreezingPoint = underFreezingPoint;
            return this;
        }
    }
}
