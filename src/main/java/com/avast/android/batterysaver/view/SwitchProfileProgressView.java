/*
 * Draws a circle filled with the outline color, with a rounded, partly transparent white arc that
 * turns around its edge while the view is attached. A ProgressTicker built with this view as its
 * listener starts on attach and stops on detach. Each advance call moves the arc's start angle by
 * the elapsed delta, resizes its sweep and asks for a redraw. onSizeChanged keeps the arc bounds
 * in step with the view size.
 */
package com.avast.android.batterysaver.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.util.ColorResolver;
import com.avast.android.batterysaver.util.DimensionConverter;
import com.avast.android.batterysaver.util.ProgressListener;
import com.avast.android.batterysaver.util.ProgressTicker;

/**
 * Custom view that shows progress of switching profile.
 */
public class SwitchProfileProgressView extends android.support.v7.widget.ba implements ProgressListener {

    private final int strokeWidth;

    private final int outlineColor;

    private final ProgressTicker ticker = new ProgressTicker(this);

    private final RectF arcBounds = new RectF();

    private final Paint paint = new Paint();

    private float startAngle = 90f;

    private float sweepAngle = 90f;

    public SwitchProfileProgressView(Context context) {
        this(context, null);
    }

    public SwitchProfileProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchProfileProgressView(final Context context, AttributeSet attrSet, int defStyle) {
        super(context, attrSet, defStyle);
        setScaleType(ScaleType.CENTER);
        strokeWidth = DimensionConverter.dpToPx(context, 8);
        outlineColor = ColorResolver.getColor(getResources(),
                R.color.switch_profile_progress_view_outline_circle);
        setBackgroundResource(R.drawable.img_profile_bg);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ticker.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ticker.stop();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // The stroke is centred on the arc path, so insetting by half its width keeps the
            // whole stroke inside the view instead of clipping its outer half.
            arcBounds.left = strokeWidth / 2f;
            arcBounds.right = w - strokeWidth / 2f;
            arcBounds.top = strokeWidth / 2f;
            arcBounds.bottom = h - strokeWidth / 2f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(outlineColor);
        paint.setStyle(Paint.Style.FILL);
        // The radius comes from the width alone, so the circle touches the view's edges only when
        // the view is square.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f, paint);
        paint.setColor(Color.WHITE);
        // 204 of 255 gives about 80% opacity.
        paint.setAlpha(204);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
    }

    // ProgressListener methods

    @Override
    public void advance(long currentTime, long delta) {
        // Turns 0.2 degrees per unit of delta (a delta of 16 adds 3.2 degrees), and the modulo
        // wraps the angle past 360.
        startAngle = (startAngle + delta * 0.2f) % 360;
        // Uses the new start angle with the previous sweep. Because (1 + sin) * 0.5 lies between 0
        // and 1, the sweep stays between 60 and 90 degrees. For example, a midpoint angle of 90
        // gives a sweep of 90, and one of 270 gives 60.
        sweepAngle = 60 + (1f + (float) Math.sin(Math.toRadians(startAngle + sweepAngle / 2f))) *
                0.5f * 30;
        invalidate();
    }
}
