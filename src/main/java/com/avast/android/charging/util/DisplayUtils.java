package com.avast.android.charging.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.PowerManager;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import com.avast.android.charging.R;
import com.avast.android.charging.logging.Alfs;

public class DisplayUtils {

    private DisplayUtils() {
    }

    /**
     *
     * @return Display width in pixels
     */
    public static int getWidth() {
        // System resources need no context. They reflect the whole display, not per-app
        // configuration overrides.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     *
     * @return Display height in pixels
     */
    public static int getHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     *
     * @return Display density
     */
    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     *  Converts dp to pixels.
     */
    public static int convertDpToPx(float dp) {
        // Rounds to the nearest pixel. For example, 10dp at density 1.5 gives 15px, and 1dp at
        // density 1.5 gives 2px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    /**
     * Method allows to check whether device is tablet or not. It reads the bool resource called
     * <code>device_tablet</code> to get this information.
     *
     * @param context Context
     * @return Whether device is tablet or not
     */
    public static boolean isTablet(Context context) {
        boolean result = false;

        // A null context yields false instead of throwing. The case is only logged.
        if (context == null) {
            Alfs.CHARGING.info("Missing context; unable to check if the device is tablet.");
        } else {
            result = context.getResources().getBoolean(R.bool.device_tablet);
        }

        return result;
    }

    /**
     * Display.getState exists only from API 20, so this is reached only through the SDK check in
     * isScreenOn.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    private static boolean isScreenUsingDisplayState(final Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Every state other than STATE_ON counts as off, and so does a missing window service.
        return windowManager != null && windowManager.getDefaultDisplay().getState() == Display.STATE_ON;
    }

    private static boolean isScreenOnUsingPowerManager(final Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isScreenOn();
    }

    /**
     * Checks if screen is turned on
     *
     * @param context A context
     * @return true if screen is turned on
     */
    public static boolean isScreenOn(final Context context) {
        // Devices older than API 20 fall back to PowerManager.isScreenOn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            return isScreenUsingDisplayState(context);
        } else {
            return isScreenOnUsingPowerManager(context);
        }
    }
}
