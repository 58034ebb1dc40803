package com.avast.android.batterysaver.core;

import android.os.Build;

/**
 * What the platform release offers.
 */
public final class VersionUtils {

    private VersionUtils() {
    }

    public static boolean isAtLeastJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    /**
     * The Roboto "sans-serif" family came with Jelly Bean.
     */
    public static boolean hasSansSerifFont() {
        return isAtLeastJellyBean();
    }

    /**
     * "sans-serif-medium" came with Lollipop.
     */
    public static boolean hasSansSerifMediumFont() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
