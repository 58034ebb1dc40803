package com.avast.android.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Property;

import android.support.v4.graphics.drawable.DrawableCompat;
import com.avast.android.batterysaver.core.ResourceIds.ColorIds;
import com.avast.android.batterysaver.core.ResourceIds.DrawableIds;
import com.avast.android.batterysaver.core.ResourcesUtils;
import android.support.v4.content.res.ResourcesCompat;

/**
 * Gauge using six of the eight segments plus a pointer rotated to the progress.
 */
public class SpeedGauge extends SegmentedCircleView {

    /**
     * Maps progress order to segment index. Segments 1 and 2 are hidden and never listed here, so
     * setSegmentActive never throws from setProgress.
     */
    private static final int[] segmentMap = new int[6];

    public static final Property<SpeedGauge, Float> PROGRESS_PROPERTY = new Property<SpeedGauge, Float>(Float.class, "progress") {

        @Override
        public Float get(SpeedGauge object) {
            return object.getProgress();
        }

        @Override
        public void set(SpeedGauge object, Float value) {
            object.setProgress(value);
        }
    };

    static {
        segmentMap[0] = 3; // first (leftmost) segment should be index 3
        segmentMap[1] = 4;
        segmentMap[2] = 5;
        segmentMap[3] = 6;
        segmentMap[4] = 7;
        segmentMap[5] = 0; // ... last (rightmost) segment should be index 0
    }

    private Drawable pointer;

    private float progress;

    @SuppressWarnings("UnusedDeclaration")
    public SpeedGauge(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("UnusedDeclaration")
    public SpeedGauge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPointer(context);
    }

    private void initPointer(Context context) {
        // init hidden segments
        setSegmentHidden(1, true);
        setSegmentHidden(2, true);
        // init pointer
        pointer = ResourcesCompat.getDrawable(context.getResources(), DrawableIds.ui_img_speedmeter_pointer, getContext().getTheme());
        pointer = DrawableCompat.wrap(pointer);
        // only mutate the pointer when a non-default color is used
        if (getPrimaryColor() != ResourcesUtils.getColorCompat(getResources(), ColorIds.ui_progress_default_primary_color)) {
            // mutate gives this drawable its own state, so tinting it does not change other
            // drawables loaded from the same resource.
            pointer.mutate();
        }
        DrawableCompat.setTint(pointer, getPrimaryColor());
    }

    @Override
    public void setPrimaryColor(int primaryColor) {
        super.setPrimaryColor(primaryColor);
        // only mutate the pointer when a non-default color is used
        if (primaryColor != ResourcesUtils.getColorCompat(getResources(), ColorIds.ui_progress_default_primary_color)) {
            pointer.mutate();
        }
        DrawableCompat.setTint(pointer, getPrimaryColor());
    }

    /**
     * Progress should be between 0 and 1. Value is mapped to available segments.
     */
    public void setProgress(float progress) {
        // Changes of 0.001 or less are ignored.
        if (Math.abs(this.progress - progress) > 0.001f) {
            this.progress = progress;

            // Example: 0.5 gives 3, so 4 segments light. Any value above 0.001 lights at least
            // one, 1 or more lights all 6, and 0 or less lights none.
            final int progressValue = (int) (progress * 6);
            final int iterate = (progressValue < 6 && progress > 0.001f ? progressValue + 1 : progressValue);
            for(int i = 0; i < 6; i++) {
                setSegmentActive(segmentMap[i], i < iterate);
            }


            invalidate();
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    @Override
    public Parcelable onSaveInstanceState() {
        Bundle b = new Bundle();
        b.putParcelable("speed_gauge_super", super.onSaveInstanceState());
        b.putFloat("speed_gauge_progress", progress);

        return b;
    }

    @SuppressWarnings("UnusedDeclaration")
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle b = (Bundle) state;
            // Set directly, because the active segments come back through the superclass state.
            progress = b.getFloat("speed_gauge_progress");
            state = b.getParcelable("speed_gauge_super");
        }

        super.onRestoreInstanceState(state);
    }

    @SuppressWarnings("UnusedDeclaration")
    public float getProgress() {
        return progress;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        final int size = Math.min(w, h);
        final int horizontalSpace = (w - size) / 2;
        final int verticalSpace = (h - size) / 2;

        // The pointer fills the same centred square as the ring.
        pointer.setBounds(horizontalSpace, verticalSpace, horizontalSpace + size, verticalSpace + size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();
        // Sweeps 270 degrees (six 45-degree slots) around the centre: -135 at 0, 0 at 0.5, +135 at
        // 1.
        canvas.rotate(-135f + 270f * progress, getWidth() / 2f, getHeight() / 2f);
        pointer.draw(canvas);
        canvas.restore();
    }
}
