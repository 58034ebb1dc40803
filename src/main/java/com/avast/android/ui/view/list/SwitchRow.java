package com.avast.android.ui.view.list;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.avast.android.batterysaver.core.ResourceIds;

/**
 * Single-line row whose compound control is a switch.
 */
public class SwitchRow extends CompoundRow {

    public SwitchRow(final Context context) {
        super(context);
    }

    public SwitchRow(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchRow(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SwitchRow(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public CompoundButton createCompoundButton(final Context context) {
        return new SwitchCompat(context);
    }

    /**
     * Pins the switch to the top of its frame, with margins taken from the grid dimensions instead
     * of the base row's defaults.
     */
    @Override
    protected FrameLayout.LayoutParams createCompoundButtonLayoutParams(final Context context) {
        // Dimension lookups return whole pixels for the current density.
        final int mMarginTopBottom = context.getResources().getDimensionPixelSize(ResourceIds.DimenIds.grid_3);
        final int mMarginStartEnd = context.getResources().getDimensionPixelSize(ResourceIds.DimenIds.grid_2);

        final FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams.gravity = Gravity.TOP;
        mLayoutParams.setMargins(mMarginStartEnd, mMarginTopBottom, mMarginTopBottom, mMarginTopBottom);
        // Start and end margins exist only from API 17; there they make the margins follow layout
        // direction, while older versions keep the plain left and right values set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mLayoutParams.setMarginStart(mMarginStartEnd);
            mLayoutParams.setMarginEnd(mMarginTopBottom);
        }
        return mLayoutParams;
    }
}
