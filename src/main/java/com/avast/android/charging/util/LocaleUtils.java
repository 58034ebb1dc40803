package com.avast.android.charging.util;

import com.avast.android.weather.weather.providers.openweather.request.setting.CurrentWeatherRequestSettings;

import java.util.Locale;

/**
 * Class to help with locale-based stuff
 */
public class LocaleUtils {

    private LocaleUtils() {

    }

    /**
     * Returns recommended units in current locale
     */
    public static String getDefaultUnits() {
        return getDefaultUnitsFromLocale(Locale.getDefault());
    }

    public static String getDefaultUnitsFromLocale(Locale locale) {
        String unitsString;
        // Upper-casing with Locale.US keeps the result independent of the default locale's case
        // rules. Only "US" maps to imperial; every other country, including an empty one, gets
        // metric.
        switch (locale.getCountry().toUpperCase(Locale.US)) {
            case "US":
                unitsString = CurrentWeatherRequestSettings.WeatherUnits.IMPERIAL.getValue();
                break;
            default:
                unitsString = CurrentWeatherRequestSettings.WeatherUnits.METRIC.getValue();
                break;
        }

        return unitsString;
    }
}
