package com.avast.android.feed.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.avast.android.feed.FeedResources;

public class AspectRatioImageView extends AppCompatImageView {

    private int ratioX;
    private int ratioY;

    private boolean verticalShrink;

    private int measuredWidth;
    private int measuredHeight;

    private int drawableWidth = -1;
    private int drawableHeight = -1;

    public AspectRatioImageView(Context context) {
        this(context, null);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs, defStyleAttr, 0);
    }

    private void readAttributes(AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        if (attributeSet == null) {
            ratioX = -1;
            ratioY = -1;
            verticalShrink = false;
            return;
        }

        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attributeSet,
                FeedResources.Styleable.AspectRatioImageView, defStyleAttr, defStyleRes
        );

        try {
            ratioX = typedArray.getInteger(FeedResources.Styleable.AspectRatioImageView_x_ratio, -1);
            ratioY = typedArray.getInteger(FeedResources.Styleable.AspectRatioImageView_y_ratio, -1);
            verticalShrink = typedArray.getBoolean(FeedResources.Styleable.AspectRatioImageView_vertical_shrink, false);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so the base measuring is done. When no ratio is set, its result is kept
        // as it is.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (ratioX == -1 && ratioY == -1) {
            return;
        }

        int width = MeasureSpec.getSize(widthMeasureSpec);

        Drawable drawable = getDrawable();

        int ratioHeight = Math.round(((float) ratioY) / ratioX * width);
        // Uses the drawable's intrinsic aspect. With no drawable it falls back to the ratio
        // height, so the min below changes nothing.
        int drawableRatioHeight = drawable != null ? Math.round(((float) drawable.getIntrinsicHeight()) / drawable.getIntrinsicWidth() * width) : ratioHeight;

        measuredWidth = width;

        if (verticalShrink) {
            // Takes the shorter of the two heights. Example: width 1000 with a 1:1 ratio gives
            // 1000. A 400x200 drawable gives 500, so the height is 500.
            measuredHeight = Math.min(drawableRatioHeight, ratioHeight);
        } else {
            measuredHeight = ratioHeight;
        }

        // Explicit drawable dimensions take priority over both heights. Example: 300x150 at width
        // 900 gives 450.
        if (drawableHeight != -1 && drawableWidth != -1) {
            measuredHeight = Math.round(width * (((float) drawableHeight) / drawableWidth));
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public void setDrawableDimensions(int drawableWidth, int drawableHeight) {
        this.drawableWidth = drawableWidth;
        this.drawableHeight = drawableHeight;
        // Layout is requested so the new dimensions take effect.
        requestLayout();
    }
}
