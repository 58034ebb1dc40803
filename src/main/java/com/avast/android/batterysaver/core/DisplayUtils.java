package com.avast.android.batterysaver.core;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Display helpers of the feed that need no context (system display metrics).
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dpToPx(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }
}
