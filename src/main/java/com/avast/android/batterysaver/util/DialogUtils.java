package com.avast.android.batterysaver.util;

import android.content.Context;
import android.content.res.Configuration;

import com.avast.android.batterysaver.R;

public class DialogUtils {

    /**
     * Method return dialog width EXACTLY - we set minSize,
     * but if available space is smaller, we have to take this one.
     */
    public static int getDialogWidth(Context context) {
        int width;
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            width = UiUtils.getScreenWidth(context);
        } else {
            width = UiUtils.getScreenHeight(context);
        }
        // The orientation check picks the longer screen side, so the base is half of it. For
        // example, a 1080x1920 portrait screen gives 960.
        int intW = Math.round(width * 0.5f);
        // minimal dialog width in pixels
        int minSize = context.getResources().getDimensionPixelSize(R.dimen.dialog_min_width);
        if (intW < minSize) {
            intW = minSize;
        }
        // Raising to the minimum could exceed the screen, so the result is capped at the current
        // screen width.
        return Math.min(intW, UiUtils.getScreenWidth(context));
    }
}
