package com.avast.android.ui.utils;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorRes;
import android.util.TypedValue;

import com.avast.android.batterysaver.core.ResourcesUtils;

/**
 * Utility methods that help with theme related tasks.
 */
public final class ThemeUtils {
    /**
     * Returns color defined in the theme attribute or default if the attribute is not defined.
     */
    @SuppressWarnings("deprecation")
    public static int resolveColor(Context context, @AttrRes int color, @ColorRes int defaultColor) {
        final TypedValue typedValue = new TypedValue();
        // Passing true follows references, so data holds the resolved color value rather than a
        // resource id. A theme without the attribute falls back to the given color resource.
        if (context.getTheme().resolveAttribute(color, typedValue, true)) {
            return typedValue.data;
        } else {
            return ResourcesUtils.getColorCompat(context.getResources(), defaultColor);
        }
    }
}
