/*
 * Caches the display's resolution and density as strings. The first getter call fills them, and
 * setValid(false) clears them so that the next call reads the current display metrics. All access
 * is synchronized on the instance.
 */
package com.avast.android.batterysaver.core;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Reads the screen resolution and density; they are read again once marked invalid.
 */
public class ScreenParamsImpl implements ScreenParams {

    private final Context context;

    private String resolution;

    private String density;

    public ScreenParamsImpl(Context context) {
        this.context = context;
    }

    @Override
    public synchronized String getResolution() {
        read();
        return resolution;
    }

    @Override
    public synchronized String getDensity() {
        read();
        return density;
    }

    @Override
    public synchronized void setValid(boolean valid) {
        if (!valid) {
            resolution = null;
            density = null;
        }
    }

    private void read() {
        // Both fields are set and cleared together, so a null resolution stands for an empty
        // cache.
        if (resolution == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // For example, 1080 by 1920 pixels at 480 dpi gives "1080x1920" and "480".
            resolution = metrics.widthPixels + "x" + metrics.heightPixels;
            density = Integer.toString(metrics.densityDpi);
        }
    }
}
