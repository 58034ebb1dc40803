package com.avast.android.batterysaver.core;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Density-independent pixels to pixels for the context's display, and the display's size.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    /**
     * The pixel count of {@code dp} density-independent pixels, the fraction dropped.
     */
    public static int dpToPx(Context context, int dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    public static int toPixels(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int toPx(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPixels(Context context, int dp) {
        return dpToPx(context, dp);
    }

    /**
     * The display's area in pixels, from (0, 0).
     */
    public static Rect getScreenRect(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
    }
}
