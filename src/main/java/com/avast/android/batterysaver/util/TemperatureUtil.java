package com.avast.android.batterysaver.util;

import java.util.Locale;

public class TemperatureUtil {

    public static boolean isUsLocale() {
        String currentLocale = Locale.getDefault().toString();
        String usLocale = Locale.US.toString();

        // Exact match only, so English in any other region, or a locale with extra parts, gives
        // false.
        return currentLocale.equals(usLocale);
    }

    public static float celsiusToFahrenheit(float celsius) {
        // For example, 100 °C gives 212 °F and -40 °C gives -40 °F.
        return (float) ((9.0f * celsius) / 5.0) + 32.0f;
    }
}
