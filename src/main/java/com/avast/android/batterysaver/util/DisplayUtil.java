package com.avast.android.batterysaver.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.avast.android.batterysaver.logging.Alfs;

public class DisplayUtil {

    private static Boolean automaticBrightnessAvailable;
    private static boolean autoBrightnessChecked = false;

    /**
     * Reads the platform's internal config flag once and caches the result. Returns null when the
     * flag doesn't exist or can't be read.
     */
    public static Boolean isAutoBrightnessAvailable() {
        if (!autoBrightnessChecked) {
            int resId = Resources.getSystem().getIdentifier("config_automatic_brightness_available", "bool", "android");
            if (resId != 0) {
                try {
                    automaticBrightnessAvailable = Resources.getSystem().getBoolean(resId);
                } catch (Resources.NotFoundException e) {
                    Alfs.util.warn(e, "Could not find 'com.android.internal.R.bool.config_automatic_brightness_available' value whether the auto brightness is available or not.");
                }
            }
            // Set even when the lookup failed, so a missing flag is not looked up again on later
            // calls.
            autoBrightnessChecked = true;
        }

        return automaticBrightnessAvailable;
    }

    /**
     * Converts dp to pixels at the current density, dropping any fraction. For example, 10 dp at
     * density 1.5 gives 15.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
