package com.avast.android.batterysaver.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.util.AttributeSet;

import com.avast.android.batterysaver.R;

/**
 * ProgressView with rounded rectangles.
 */
public class RoundedRectProgressView extends PathProgressView {

    private int cornerRadius;

    public RoundedRectProgressView(Context context) {
        this(context, null);
    }

    public RoundedRectProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedRectProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RoundedRectProgressView, defStyleAttr, 0);
        // Falls back to 4 px when the attribute is not set.
        cornerRadius = attributes.getDimensionPixelSize(R.styleable.RoundedRectProgressView_cornerRadius, 4);
    }

    @Override
    protected Path createPath() {
        // Shrinks the path by one stroke width in each dimension: 100x40 with a 4 px stroke gives
        // a 96x36 outline.
        return createRoundedPath(getMeasuredWidth() - getPaint().getStrokeWidth(),
                getMeasuredHeight() - getPaint().getStrokeWidth(),
                cornerRadius);
    }

    private Path createRoundedPath(float width, float height, int roundedCornerRadius) {
        Path path = new Path();
        path.moveTo(roundedCornerRadius, 0);
        addRoundedCorners(path, width, height, roundedCornerRadius);
        addRoundedCorners(path, width, height, roundedCornerRadius);
        path.close();
        return path;
    }

    /**
     * Traces the outline clockwise from the top edge: four straight edges, each followed by a
     * quarter-circle arc. It ends at (r, 0), the point the path moved to.
     */
    private void addRoundedCorners(Path path, float width, float height, float roundedCornerRadius) {
        // This is 1 minus 0.55228478, the standard cubic approximation of a quarter circle. With r
        // = 10, the control points sit 4.48 px from the edge and 5.52 px from the arc ends.
        final float RADIUS_RATIO = 0.44771522f;
        final float roundedCorner = RADIUS_RATIO * roundedCornerRadius;

        path.lineTo(width - roundedCornerRadius, 0);
        path.cubicTo(width - roundedCorner, 0, width, roundedCorner, width, roundedCornerRadius);               // arc #1
        path.lineTo(width, height - roundedCornerRadius);
        path.cubicTo(width, height - roundedCorner, width - roundedCorner, height, width - roundedCornerRadius, height); // arc #2
        path.lineTo(roundedCornerRadius, height);
        path.cubicTo(roundedCorner, height, 0, height - roundedCorner, 0, height - roundedCornerRadius);         // arc #3
        path.lineTo(0, roundedCornerRadius);
        path.cubicTo(0, roundedCorner, roundedCorner, 0, roundedCornerRadius, 0);                               // arc #4
    }
}
