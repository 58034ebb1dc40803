package com.avast.android.batterysaver.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.DensityUtils;
import com.avast.android.batterysaver.core.ResourcesUtils;
import com.avast.android.batterysaver.util.UiUtils;

/**
 * Spinner drawn as a filled circle with a white arc. The arc rotates every frame and its length
 * swings between 60 and 90 degrees.
 */
public class IndeterminateProgressView extends AppCompatImageView implements UiUtils.FrameCallback {

    private final int strokeWidth;
    private final UiUtils.FrameAnimator frameAnimator = new UiUtils.FrameAnimator(this);

    private final RectF arcBounds = new RectF();
    private final Paint arcPaint = new Paint();
    private final int outlineColor;
    private float startAngle = 90.0f;
    private float sweepAngle = 90.0f;

    public IndeterminateProgressView(Context context) {
        this(context, null);
    }

    public IndeterminateProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndeterminateProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ImageView.ScaleType.CENTER);

        strokeWidth = DensityUtils.dpToPx(context, 8);
        outlineColor = ResourcesUtils.getColorCompat(getResources(), R.color.switch_profile_progress_view_outline_circle);
        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Frames are driven only while the view is attached.
        frameAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        frameAnimator.stop();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // Inset by half the stroke so the stroke stays inside the view; at density 2 the 8 dp
            // stroke is 16 px and the inset is 8 px.
            arcBounds.left = strokeWidth / 2f;
            arcBounds.right = w - strokeWidth / 2f;
            arcBounds.top = strokeWidth / 2f;
            arcBounds.bottom = h - strokeWidth / 2f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        arcPaint.setColor(outlineColor);
        arcPaint.setStyle(Paint.Style.FILL);
        // The radius is half the width, so the circle fills a square view edge to edge.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f, arcPaint);

        arcPaint.setColor(Color.WHITE);
        // 0xCC gives the arc about 80% opacity.
        arcPaint.setAlpha(0xCC);
        arcPaint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, arcPaint);
    }

    @Override
    public void onFrame(long frameTimeMillis, long elapsedMillis) {
        // 0.2 degrees per ms is 200 degrees per second; a 16 ms frame adds 3.2 degrees. The modulo
        // keeps the angle within 0 to 360.
        startAngle = (startAngle + 0.2f * elapsedMillis) % 360f;
        // (1 + sin) / 2 runs from 0 to 1, so the sweep stays between 60 and 90 degrees.
        sweepAngle = 60f + 30f * (1f + (float) Math.sin(Math.toRadians(startAngle + sweepAngle / 2f))) / 2f;
        invalidate();
    }
}
