package com.avast.android.charging.settings;

import android.content.SharedPreferences;

import com.avast.android.charging.util.LocaleUtils;
import com.avast.android.weather.weather.providers.openweather.request.setting.CurrentWeatherRequestSettings.WeatherUnits;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Settings stored in the SharedPreferences injected under the "preferences" name.
 */
@Singleton
public class DefaultSettings implements Settings {

    public final static String PROVIDED_SHARED_PREFERENCES = "preferences";

    private static final String KEY_HISTORIC_DATA_DRAINING_TIME_SUM = "historic_data_draining_time_sum";
    private static final String KEY_HISTORIC_DATA_DRAINING_COUNT = "historic_data_draining_count";

    private static final String KEY_HISTORIC_DATA_CHARGING_TIME_SUM = "historic_data_charging_time_sum";
    /**
     * Spelled "history_", unlike its siblings. Stored counts live under this exact string, so
     * changing it loses them.
     */
    private static final String KEY_HISTORIC_DATA_CHARGING_COUNT = "history_data_charging_count";

    private static final String KEY_WELCOME_CARD_DISMISSED = "welcome_card_dismissed";
    private static final String KEY_WEATHER_ENABLED = "weather_enabled";
    private static final String KEY_UNITS = "units";
    private static final String KEY_SKIP_INITIALIZATION = "skip_initialization";

    private static final String WEATHER_CARD_HIGHLIGHTED = "weather_card_highlighted";

    private final SharedPreferences mSharedPreferences;

    @Inject
    public DefaultSettings(@Named(PROVIDED_SHARED_PREFERENCES) SharedPreferences sharedPreferences) {
        mSharedPreferences = sharedPreferences;
    }

    @Override
    public void addToHistoricDataDrainingTimeSum(Long time) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();

        // Stores the previous sum plus time: 3600000 + 1800000 stores 5400000. A null time throws
        // on unboxing.
        editor.putLong(KEY_HISTORIC_DATA_DRAINING_TIME_SUM, getHistoricDataDrainingTimeSum() + time);
        editor.apply();
    }

    @Override
    public long getHistoricDataDrainingTimeSum() {
        return mSharedPreferences.getLong(KEY_HISTORIC_DATA_DRAINING_TIME_SUM, 0);
    }

    @Override
    public void incrementHistoricDataDrainingCount() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();

        // Starts from 0 when unset and is stored as an int.
        editor.putInt(KEY_HISTORIC_DATA_DRAINING_COUNT, getHistoricDataDrainingCount() + 1);
        editor.apply();
    }

    @Override
    public int getHistoricDataDrainingCount() {
        return mSharedPreferences.getInt(KEY_HISTORIC_DATA_DRAINING_COUNT, 0);
    }

    @Override
    public void addToHistoricDataChargingTimeSum(Long time) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();

        editor.putLong(KEY_HISTORIC_DATA_CHARGING_TIME_SUM, getHistoricDataChargingTimeSum() + time);
        editor.apply();
    }

    @Override
    public long getHistoricDataChargingTimeSum() {
        return mSharedPreferences.getLong(KEY_HISTORIC_DATA_CHARGING_TIME_SUM, 0);
    }

    @Override
    public void incrementHistoricDataChargingCount() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();

        // Starts from 0 when unset and is stored as an int.
        editor.putInt(KEY_HISTORIC_DATA_CHARGING_COUNT, getHistoricDataChargingCount() + 1);
        editor.apply();
    }

    @Override
    public int getHistoricDataChargingCount() {
        return mSharedPreferences.getInt(KEY_HISTORIC_DATA_CHARGING_COUNT, 0);
    }

    @Override
    public void setWeatherEnabled(boolean state) {
        mSharedPreferences.edit().putBoolean(KEY_WEATHER_ENABLED, state).apply();
    }

    @Override
    public boolean isWeatherEnabled() {
        // Weather is on until explicitly turned off.
        return mSharedPreferences.getBoolean(KEY_WEATHER_ENABLED, true);
    }

    @Override
    public void setWelcomeCardDismissed(boolean isDismissed) {
        mSharedPreferences.edit().putBoolean(KEY_WELCOME_CARD_DISMISSED, isDismissed).apply();
    }

    @Override
    public boolean isWelcomeCardDismissed() {
        // An unset value reads as dismissed.
        return mSharedPreferences.getBoolean(KEY_WELCOME_CARD_DISMISSED, true);
    }

    @Override
    public boolean isWeatherCardHighlighted() {
        return mSharedPreferences.getBoolean(WEATHER_CARD_HIGHLIGHTED, false);
    }

    @Override
    public void setWeatherCardHighlighted(boolean highlight) {
        mSharedPreferences.edit().putBoolean(WEATHER_CARD_HIGHLIGHTED, highlight).apply();
    }

    @Override
    public void setWeatherUnits(String units) {
        // Stored verbatim; getWeatherUnits interprets it.
        mSharedPreferences.edit().putString(KEY_UNITS, units).apply();
    }

    @Override
    public WeatherUnits getWeatherUnits() {
        // Falls back to the locale default when never set.
        String currentUnits = mSharedPreferences.getString(KEY_UNITS, LocaleUtils.getDefaultUnits());

        // Case-insensitive match. Any value other than METRIC's, including an unrecognized one,
        // yields IMPERIAL.
        if (currentUnits.equalsIgnoreCase(WeatherUnits.METRIC.getValue())) {
            return WeatherUnits.METRIC;
        } else {
            return WeatherUnits.IMPERIAL;
        }
    }

    /**
     * Returns true, if the initialization process can be skipped.
     */
    @Override
    public boolean shouldSkipInitialization() {
        // Unset means initialization runs.
        return mSharedPreferences.getBoolean(KEY_SKIP_INITIALIZATION, false);
    }

    /**
     * Sets whether the initialization process can be skipped.
     */
    @Override
    public void setSkipInitialization(boolean flag) {
        mSharedPreferences.edit().putBoolean(KEY_SKIP_INITIALIZATION, flag).apply();
    }
}
