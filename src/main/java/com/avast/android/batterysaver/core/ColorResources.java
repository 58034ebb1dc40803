/*
 * Static lookups of colours, colour state lists and drawables that pass each call to the support
 * library's ContextCompat. On devices that have them, ContextCompat uses the platform's
 * theme-aware methods.
 */
package com.avast.android.batterysaver.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Colours, colour state lists and drawables resolved against the context's theme.
 */
public final class ColorResources {

    /**
     * Private, because the class holds only static methods and is never instantiated.
     */
    private ColorResources() {
    }

    public static int getColor(Context context, int colorId) {
        // An id that matches no resource makes the platform lookup throw
        // Resources.NotFoundException.
        return ContextCompat.getColor(context, colorId);
    }

    public static ColorStateList getColorStateList(Context context, int colorId) {
        return ContextCompat.getColorStateList(context, colorId);
    }

    public static Drawable getDrawable(Context context, int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }
}
