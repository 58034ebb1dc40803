package com.avast.android.feed.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.avast.android.feed.FeedResources;

/**
 * Derives its height from the measured width and an x:y ratio read from XML. A -1 value means the
 * ratio is not set.
 */
public class AspectRatioFrameLayout extends FrameLayout {

    private int ratioX;
    private int ratioY;
    private int overrideX = -1;
    private int overrideY = -1;

    private int measuredWidth;
    private int measuredHeight;

    public AspectRatioFrameLayout(Context context) {
        this(context, null);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs, defStyleAttr, defStyleRes);
    }

    private void readAttributes(AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        if (attributeSet == null) {
            ratioX = -1;
            ratioY = -1;
            return;
        }

        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attributeSet,
                FeedResources.Styleable.AspectRatioFrameLayout, defStyleAttr, defStyleRes
        );

        try {
            ratioX = typedArray.getInteger(FeedResources.Styleable.AspectRatioFrameLayout_x_ratio, -1);
            ratioY = typedArray.getInteger(FeedResources.Styleable.AspectRatioFrameLayout_y_ratio, -1);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default measuring is used only when both ratios are -1.
        if (ratioX == -1 && ratioY == -1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // The spec size is used whatever the spec mode, including UNSPECIFIED.
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // Example: a 16:9 ratio at width 1080 gives 9/16*1080 = 607.5, which rounds to 608.
        int height = Math.round(((float) ratioY) / ratioX * width);
        int overrideHeight = 0;


        // The override applies only when both values are set. The base height is then raised by
        // 25% and the smaller of that and the override height wins. Example: width 1000, ratio 2:1
        // gives 500, raised to 625. An override of 1:1 gives 1000, so the result is 625.
        if (overrideX != -1 && overrideY != -1) {
            overrideHeight = Math.round(((float) overrideY) / overrideX * width);
            height = (int) (height * 1.25f);
        }

        measuredWidth = width;

        // We need to measure view height again when
        // 1) we have 2 ratios AND
        // 2) computed height from first measurement is bigger than height from second measurement

        if (overrideHeight == 0 || height <= overrideHeight) {
            measuredHeight = height;
        } else {
            measuredHeight = overrideHeight;
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
        // Children are measured with EXACTLY specs, so they receive the computed box.
        super.onMeasure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
    }

    /**
     * These setters do not request layout. The value is used on the next measure pass.
     */
    public void setAspectRatioX(int x) {
        overrideX = x;
    }

    public void setAspectRatioY(int y) {
        overrideY = y;
    }

}
