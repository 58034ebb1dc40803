package com.avast.android.batterysaver.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.R;

public class ActionBarUtils {

    /**
     * Returns the theme's action bar height in pixels, truncated to an int, or 0 when the
     * attribute can't be obtained.
     */
    public static int getActionBarSize(Context context) {
        int actionBarHeight = 0;
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(new int[]{R.attr.actionBarSize});
        if (typedArray != null) {
            actionBarHeight = (int) typedArray.getDimension(0, 0);
            typedArray.recycle();
        }
        return actionBarHeight;
    }
}
