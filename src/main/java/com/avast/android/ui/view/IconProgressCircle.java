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
 * Progress circle with an optional icon in the middle that can be scaled.
 */
public class IconProgressCircle extends BaseProgressCircle {
    private Drawable mIconDrawable;
    private int mIconWidth;
    private int mIconHeight;
    private float mIconScale = 1.0f;

    public IconProgressCircle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Runs after the base constructor. Width is still 0 here, so icon bounds are set later in
        // onSizeChanged.
        readStyle(context, attrs, defStyle, 0);
    }

    private void readStyle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.UI_ProgressView, defStyleAttr, defStyleRes);

        int iconRes = a.getResourceId(StyleableIds.UI_ProgressView_uiProgressViewIcon, -1);
        if (iconRes != -1) {
            setIconDrawableResource(iconRes);
        }

        // Defaults to 1.0, the drawable's own size.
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

    private void updateIconBounds(int width, int height) {
        // Skipped while unmeasured; onSizeChanged supplies the real size later.
        if (width > 0 && height > 0) {
            int minSize = Math.min(width, height);

            // Limit icon to 75 % of the view width or height but maintain its aspect ratio.

            int scaledIconWidth = (int) (mIconWidth * mIconScale);
            int scaledIconHeight = (int) (mIconHeight * mIconScale);
            // Example: view 100x80 and a 48x48 icon at scale 2 give 96x96 against a 60 limit. The
            // ratio 0.625 yields 60x60, with bounds (20, 10, 80, 70).
            int maxIconSize = (int) (minSize * 0.75f);

            float iconScaleRatio = 1f;
            if (scaledIconWidth > maxIconSize || scaledIconHeight > maxIconSize) {
                iconScaleRatio = Math.min((float) maxIconSize / (float) scaledIconWidth, (float) maxIconSize / (float) scaledIconHeight);
            }

            int iconHalfWidth = (int) (scaledIconWidth * iconScaleRatio / 2f);
            int iconHalfHeight = (int) (scaledIconHeight * iconScaleRatio / 2f);

            // Integer halves keep the bounds symmetric about the centre, at the cost of up to one
            // pixel.
            mIconDrawable.setBounds(width / 2 - iconHalfWidth, height / 2 - iconHalfHeight, width / 2 + iconHalfWidth, height / 2 + iconHalfHeight);
        }
    }

    public void setIconDrawable(Drawable iconDrawable) {
        if (iconDrawable != null) {
            // Bounds already set on the drawable take precedence over its intrinsic size.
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
            // With a non-default color, mutate so the tint does not spread to other drawables
            // sharing this resource's state.
            if (primaryColor != ResourcesUtils.getColorCompat(getResources(), ColorIds.ui_progress_default_primary_color)) {
                // when using drawable, it is necessary to mutate() it in order to support different tints
                mIconDrawable.mutate();
            }
            DrawableCompat.setTint(mIconDrawable, primaryColor);
            updateIconBounds(getWidth(), getHeight());
        } else {
            mIconDrawable = null;
        }
        // Bounds are also recomputed in onSizeChanged and setIconScale.
        invalidate();
    }

    public void setIconDrawableResource(int iconRes) {
        setIconDrawable(AppCompatResources.getDrawable(getContext(), iconRes));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (mIconDrawable != null) {
            updateIconBounds(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mIconDrawable != null) {
            // Drawn after super so the icon sits on top of the circle.
            mIconDrawable.draw(canvas);
        }
    }
}
