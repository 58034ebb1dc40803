/*
 * Reads colours and drawables through the support library's ResourcesCompat with a null theme, so
 * one call works across API levels; the plain-named methods only forward to the Compat ones.
 */
package com.avast.android.batterysaver.core;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;

/**
 * Colours and drawables from resources on every API level, themed attributes left unresolved.
 */
public final class ResourcesUtils {

    private ResourcesUtils() {
    }

    public static int getColorCompat(Resources resources, int colorId) {
        // A missing id throws Resources.NotFoundException rather than returning a default.
        return ResourcesCompat.getColor(resources, colorId, null);
    }

    public static int getColor(Resources resources, int colorId) {
        return getColorCompat(resources, colorId);
    }

    public static Drawable getDrawableCompat(Resources resources, int drawableId) {
        return ResourcesCompat.getDrawable(resources, drawableId, null);
    }

    public static Drawable getDrawable(Resources resources, int drawableId) {
        return getDrawableCompat(resources, drawableId);
    }
}
