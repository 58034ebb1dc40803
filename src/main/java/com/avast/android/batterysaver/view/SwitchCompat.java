package com.avast.android.batterysaver.view;

import android.content.Context;
import android.util.AttributeSet;

import com.avast.android.batterysaver.util.DeviceUtil;

/**
 * Simple extension of {@link android.support.v7.widget.SwitchCompat} adding
 * extra horizontal padding.
 */
public class SwitchCompat extends android.support.v7.widget.SwitchCompat {

    public SwitchCompat(Context context) {
        super(context);
        // The constructors don't chain, so each adds the padding exactly once.
        addHorizontalPadding();
    }

    public SwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        addHorizontalPadding();
    }

    public SwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addHorizontalPadding();
    }

    private void addHorizontalPadding() {
        // Adds 2 dp on each side on top of any padding from XML or style, keeping vertical padding
        // unchanged.
        int padding = DeviceUtil.dpToPx(2);
        int paddingLeft = getPaddingLeft() + padding;
        int paddingRight = getPaddingRight() + padding;
        setPadding(paddingLeft, getPaddingTop(), paddingRight, getPaddingBottom());
    }

}
