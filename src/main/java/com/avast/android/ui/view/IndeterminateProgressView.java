package com.avast.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import android.support.v7.content.res.AppCompatResources;
import android.support.v4.graphics.drawable.DrawableCompat;
import com.avast.android.batterysaver.core.ResourceIds.ColorIds;
import com.avast.android.batterysaver.core.ResourceIds.StyleableIds;
import com.avast.android.batterysaver.core.ResourcesUtils;

/**
 * Segmented circle that cycles through its 8 segments as an indeterminate progress indicator,
 * optionally with an icon in the middle.
 */
public class IndeterminateProgressView extends SegmentedCircleView {
    private boolean mEnabled = true;
    private boolean mAttached;
    /**
     * Guards against posting mAdvanceRunnable twice, which would double the stepping rate.
     */
    private boolean mScheduled;
    private Drawable mIconDrawable;
    private int mIconWidth;
    private int mIconHeight;
    private float mIconScale = 1.0f;
    /**
     * Always in 0..7; the one lit segment.
     */
    private int mCurrentSegment;

    public IndeterminateProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs, defStyle, 0);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.UI_ProgressView, defStyleAttr, defStyleRes);

        int iconRes = a.getResourceId(StyleableIds.UI_ProgressView_uiProgressViewIcon, -1);
        if (iconRes != -1) {
            // Calls the setIconDrawable override during construction, after the base constructor
            // has finished.
            setIconDrawableResource(iconRes);
        }

        mIconScale = a.getFloat(StyleableIds.UI_ProgressView_uiProgressViewIconScale, mIconScale);

        a.recycle();
    }

    /**
     * Sets the icon scaling.
     *
     * @param iconScale 1 means the icon is in the size delivered by the drawable, 0 means invisible icon.
     */
    public void setIconScale(float iconScale) {
        mIconScale = iconScale;

        if (mIconDrawable != null) {
            updateIconBounds(getWidth(), getHeight());
            invalidate();
        }
    }

    public void setIconDrawable(Drawable iconDrawable) {
        if (iconDrawable != null) {
            Rect bounds = iconDrawable.getBounds();
            if (bounds == null || bounds.width() <= 0 || bounds.height() <= 0) {
                mIconWidth = iconDrawable.getIntrinsicWidth();
                mIconHeight = iconDrawable.getIntrinsicHeight();
            } else {
                mIconWidth = bounds.width();
                mIconHeight = bounds.height();
            }

            mIconDrawable = DrawableCompat.wrap(iconDrawable);
            int primaryColor = getPrimaryColor();
            if (primaryColor != ResourcesUtils.getColorCompat(getResources(), ColorIds.ui_progress_default_primary_color)) {
                // when using drawable, it is necessary to mutate() it in order to support different tints
                mIconDrawable.mutate();
            }
            DrawableCompat.setTint(mIconDrawable, primaryColor);
            updateIconBounds(getWidth(), getHeight());
        } else {
            mIconDrawable = null;
        }
        invalidate();
    }

    public void setIconDrawableResource(int iconRes) {
        setIconDrawable(AppCompatResources.getDrawable(getContext(), iconRes));
    }

    /**
     * Without an icon only the segments are recolored. The tint reads getPrimaryColor() after
     * super has stored the new value.
     */
    @Override
    public void setPrimaryColor(int primaryColor) {
        super.setPrimaryColor(primaryColor);
        if (mIconDrawable == null) {
            return;
        }
        if (primaryColor != ResourcesUtils.getColorCompat(getResources(), ColorIds.ui_progress_default_primary_color)) {
            // when using drawable, it is necessary to mutate() it in order to support different tints
            mIconDrawable.mutate();
        }
        DrawableCompat.setTint(mIconDrawable, getPrimaryColor());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (mIconDrawable != null) {
            updateIconBounds(w, h);
        }
    }

    private void updateIconBounds(int width, int height) {
        if (width > 0 && height > 0) {
            int minSize = Math.min(width, height);

            // Limit icon to 75 % of the view width or height but maintain its aspect ratio.

            int scaledIconWidth = (int) (mIconWidth * mIconScale);
            int scaledIconHeight = (int) (mIconHeight * mIconScale);
            int maxIconSize = (int) (minSize * 0.75f);

            float iconScaleRatio = 1f;
            if (scaledIconWidth > maxIconSize || scaledIconHeight > maxIconSize) {
                iconScaleRatio = Math.min((float) maxIconSize / (float) scaledIconWidth, (float) maxIconSize / (float) scaledIconHeight);
            }

            int iconHalfWidth = (int) (scaledIconWidth * iconScaleRatio / 2f);
            int iconHalfHeight = (int) (scaledIconHeight * iconScaleRatio / 2f);

            mIconDrawable.setBounds(width / 2 - iconHalfWidth, height / 2 - iconHalfHeight, width / 2 + iconHalfWidth,
                    height / 2 + iconHalfHeight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mIconDrawable != null) {
            mIconDrawable.draw(canvas);
        }
    }

    /**
     * Every 100 ms it turns the lit segment off, advances modulo 8 (7 wraps to 0) and lights the
     * next one, a full turn taking 800 ms.
     */
    private final Runnable mAdvanceRunnable = new Runnable() {
        @Override
        public void run() {
            // Cleared first so the scheduleAdvance call at the end can post again.
            mScheduled = false;
            setSegmentActive(mCurrentSegment, false);
            mCurrentSegment = ++mCurrentSegment % 8;
            setSegmentActive(mCurrentSegment, true);
            scheduleAdvance();
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Set before scheduleAdvance, which posts nothing unless attached.
        mAttached = true;
        scheduleAdvance();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mAttached = false;
        stopAnimation();
    }

    private void scheduleAdvance() {
        // All three conditions are needed: enabled, attached, and no tick already pending.
        if (mEnabled && mAttached && !mScheduled) {
            postDelayed(mAdvanceRunnable, 100);
            mScheduled = true;
        }
    }

    /**
     * mCurrentSegment is kept, so after reattaching, stepping resumes at the segment after the
     * last one shown.
     */
    private void stopAnimation() {
        removeCallbacks(mAdvanceRunnable);
        mScheduled = false;
        setSegmentActive(mCurrentSegment, false);
    }
}
