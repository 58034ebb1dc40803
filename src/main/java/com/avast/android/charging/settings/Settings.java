package com.avast.android.charging.settings;

import com.avast.android.weather.weather.providers.openweather.request.setting.CurrentWeatherRequestSettings.WeatherUnits;

/**
 * Persistent charging screen settings. Time sums are in milliseconds and counts run since install,
 * so averages come from sum divided by count. Getters never fail when a value is unset; each
 * returns a default instead.
 */
public interface Settings {

    /**
     * Increment sum of draining times since app install. Contains time in milliseconds.
     * @param time time in milliseconds
     */
    public void addToHistoricDataDrainingTimeSum(Long time);

    /**
     * Gets sum of draining times since app install.
     * @return time in milliseconds
     */
    public long getHistoricDataDrainingTimeSum();

    /**
     * Increment count of drainings since app install.
     */
    public void incrementHistoricDataDrainingCount();

    /**
     * Gets count of drainings since app install.
     * @return number of drainings
     */
    public int getHistoricDataDrainingCount();

    /**
     * Increment sum of charging times since app install.
     * @param time time in milliseconds
     */
    public void addToHistoricDataChargingTimeSum(Long time);

    /**
     * Gets sum of charging times since app install. Contains time in milliseconds.
     * @return time in milliseconds
     */
    public long getHistoricDataChargingTimeSum();

    /**
     * Increment count of chargings since app install.
     */
    public void incrementHistoricDataChargingCount();

    /**
     * Gets count of charging since app install.
     * @return number of charges
     */
    public int getHistoricDataChargingCount();

    /**
     * Sets weather functionality usage.
     * @param state Usage state
     */
    public void setWeatherEnabled(boolean state);

    /**
     * Gets weather functionality usage state.
     * @return Weather usage state
     */
    public boolean isWeatherEnabled();

    /**
     * Saves whether the welcome card is dismissed.
     */
    public void setWelcomeCardDismissed(boolean isDismissed);

    /**
     * Gets whether the welcome card is dismissed.
     */
    public boolean isWelcomeCardDismissed();

    /**
     * Gets weather card background highlighting state.
     * @return Weather card background state
     */
    boolean isWeatherCardHighlighted();

    /**
     * Sets weather card background highlighting state.
     * @param highlight Highlighting state
     */
    void setWeatherCardHighlighted(boolean highlight);

    /**
     * Sets weather units.
     */
    void setWeatherUnits(String units);

    /**
     * Get current weather units
     */
    WeatherUnits getWeatherUnits();

    /**
     * Returns true, if the initialization process can be skipped.
     */
    boolean shouldSkipInitialization();

    /**
     * Sets whether the initialization process can be skipped.
     */
    void setSkipInitialization(boolean flag);
}
