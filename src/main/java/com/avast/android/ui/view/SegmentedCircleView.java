package com.avast.android.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.avast.android.batterysaver.core.DensityUtils;
import com.avast.android.batterysaver.core.ResourcesUtils;
import com.avast.android.batterysaver.core.ResourceIds.ColorIds;
import com.avast.android.batterysaver.core.ResourceIds.StyleableIds;
import com.avast.android.ui.utils.SparseBooleanArrayParcelable;

/**
 * Ring of eight equal arc segments. Each can be hidden (not drawn) or active (drawn in the primary
 * colour instead of the contour colour).
 */
public class SegmentedCircleView extends View {

    private static final int SEGMENTS_COUNT = 8;

    /**
     * The stroke scales with the view: at the 162 dp reference size the stroke is 10 dp.
     */
    private final float referenceSize;

    private final float referenceStroke;

    private final Paint segmentPaint = new Paint();

    private final RectF segmentBounds = new RectF();

    /**
     * Set by subclasses; only the active flags are saved with the view state.
     */
    private final boolean[] segmentHidden = new boolean[SEGMENTS_COUNT];

    private SparseBooleanArrayParcelable activeSegments = new SparseBooleanArrayParcelable();

    private int primaryColor;

    private int backgroundContourColor;

    @SuppressWarnings("UnusedDeclaration")
    public SegmentedCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressWarnings("UnusedDeclaration")
    public SegmentedCircleView(Context context, AttributeSet attrs, int defStyleAttr)  {
        super(context, attrs, defStyleAttr);

        referenceSize = DensityUtils.dpToPx(context, 162);
        referenceStroke = DensityUtils.dpToPx(context, 10);

        readAttributes(context, attrs, defStyleAttr, 0);
        initPaint();
    }

    private void initPaint() {
        segmentPaint.setStyle(Paint.Style.STROKE);
        segmentPaint.setAntiAlias(true);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray attributes = context.obtainStyledAttributes(attrs, StyleableIds.UI_ProgressView, defStyleAttr, defStyleRes);
        final Resources resources = getResources();

        final int defaultPrimaryColor = ResourcesUtils.getColorCompat(resources, ColorIds.ui_progress_default_primary_color);
        final int defaultSecondaryColor = ResourcesUtils.getColorCompat(resources, ColorIds.ui_progress_default_secondary_color);

        // -1 marks an attribute that is not a resource reference. In that case a literal colour or
        // the default is read.
        int colorId = attributes.getResourceId(StyleableIds.UI_ProgressView_uiProgressViewPrimaryColor, -1);
        if (colorId != -1) {
            this.primaryColor = ResourcesUtils.getColorCompat(getResources(), colorId);
        } else {
            this.primaryColor = attributes.getColor(StyleableIds.UI_ProgressView_uiProgressViewPrimaryColor, defaultPrimaryColor);
        }
        colorId = attributes.getResourceId(StyleableIds.UI_ProgressView_uiProgressViewBackgroundContourColor, -1);
        if (colorId != -1) {
            this.backgroundContourColor = ResourcesUtils.getColorCompat(getResources(), colorId);
        } else {
            this.backgroundContourColor = attributes.getColor(StyleableIds.UI_ProgressView_uiProgressViewBackgroundContourColor, defaultSecondaryColor);
        }

        attributes.recycle();
    }

    @SuppressWarnings("SameParameterValue")
    protected void setSegmentHidden(int index, boolean hidden) {
        if (index < 0 || index >= SEGMENTS_COUNT) {
            throw new IndexOutOfBoundsException("Index must be positive and lower than number of segments.");
        }

        segmentHidden[index] = hidden;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setSegmentActive(int index, boolean active) {
        if (index < 0 || index >= SEGMENTS_COUNT) {
            throw new IndexOutOfBoundsException("Index must be positive and lower than number of segments.");
        }

        // Deactivating a hidden segment is allowed; activating one throws.
        if (!segmentHidden[index] || !active) {
            activeSegments.put(index, active);
            invalidate();
        } else {
            throw new IllegalArgumentException("You are trying to activate hidden segment.");
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setPrimaryColor(int primaryColor) {
        if (this.primaryColor != primaryColor) {
            this.primaryColor = primaryColor;
            invalidate();
        }
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setBackgroundContourColor(int backgroundContourColor) {
        if (this.backgroundContourColor != backgroundContourColor) {
            this.backgroundContourColor = backgroundContourColor;
            invalidate();
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    @Override
    public Parcelable onSaveInstanceState() {
        // Superclass state and active flags go under separate keys, so a subclass can nest this
        // bundle in its own.
        Bundle b = new Bundle();
        b.putParcelable("segmented_view_super", super.onSaveInstanceState());
        b.putParcelable("segmented_view_active", activeSegments);

        return b;
    }

    @SuppressWarnings("UnusedDeclaration")
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Anything other than a Bundle goes to the superclass unchanged.
        if (state instanceof Bundle) {
            Bundle b = (Bundle) state;
            activeSegments = b.getParcelable("segmented_view_active");
            state = b.getParcelable("segmented_view_super");
        }

        super.onRestoreInstanceState(state);
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawing fits a square of the smaller side, centred in the view.
        final int size = Math.min(getWidth(), getHeight());
        final int horizontalSpace = (getWidth() - size) / 2;
        final int verticalSpace = (getHeight() - size) / 2;
        // Example: an 81 dp square gets 81 / 162 * 10 = 5 dp of stroke.
        final float proportionalStroke = size / referenceSize * referenceStroke;
        final float segmentStrokeSplit = proportionalStroke / 2f;
        // Bounds are inset by half the stroke so the stroke stays inside the square.
        segmentBounds.set(horizontalSpace + segmentStrokeSplit, verticalSpace + segmentStrokeSplit,
                horizontalSpace + size - segmentStrokeSplit, verticalSpace + size - segmentStrokeSplit);
        segmentPaint.setStrokeWidth(proportionalStroke);

        // each segment is centered in its 45 degree slot, leaving a gap on both sides
        float offset = 3.3750002f;
        // Each slot is 360 / 8 = 45 degrees, leaving 45 - 38.25 = 6.75 degrees of gap, half of it
        // (3.375) before the segment. Angles start at 3 o'clock and grow clockwise, so segment 0
        // spans 3.375 to 41.625.
        float sweepAngle = 38.25f;
        for (int i = 0; i < SEGMENTS_COUNT; i++, offset += (360 / SEGMENTS_COUNT)) {
            if (!segmentHidden[i]) {
                segmentPaint.setColor(activeSegments.get(i) ? primaryColor : backgroundContourColor);
                canvas.drawArc(segmentBounds, offset, sweepAngle, false, segmentPaint);
            }
        }
    }
}
