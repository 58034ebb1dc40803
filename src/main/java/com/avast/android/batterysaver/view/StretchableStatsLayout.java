package com.avast.android.batterysaver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

/**
 * Layout that can be scaled to a given width, keeping its aspect ratio.
 */
public class StretchableStatsLayout extends LinearLayout {

    public StretchableStatsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StretchableStatsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    /**
     * Scales the layout around its center so that its width matches the given width; the aspect
     * ratio is kept. Non-positive widths are ignored.
     */
    public void setWidthForStretch(int newWidth) {
        if (newWidth <= 0) {
            return;
        }
        // Pivot at the centre, so scaling keeps the layout centred in place.
        setPivotX(getWidth() / 2.0f);
        setPivotY(getHeight() / 2.0f);

        // One factor for both axes keeps the aspect ratio: 300 px scaled to 450 gives 1.5.
        float scaleX = newWidth / (float) getWidth();
        setScaleX(scaleX);
        setScaleY(scaleX);
    }
}
