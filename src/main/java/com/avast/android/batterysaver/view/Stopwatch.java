package com.avast.android.batterysaver.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.ColorResources;
import com.avast.android.batterysaver.core.ResourcesUtils;
import com.avast.android.batterysaver.util.DeviceUtil;

import java.util.concurrent.TimeUnit;

/**
 * A widget consisting of a {@code Drawable} for the base of the clock, a {@code Drawable} for
 * the arm and overlay containing a mask scrolling along the mask {@code Drawable}'s arm according
 * to the expired time.
 */
public final class Stopwatch extends View {

    /**
     * 1 hour is equal 360 degrees of the scroll.
     */
    private static final float MILLIS_PER_DEGREE = TimeUnit.HOURS.toMillis(1) / 360f;

    /**
     * The elapsed-time sector is a 64 dp square disc centred in the view.
     */
    private static final int FACE_SIZE = DeviceUtil.dpToPx(64);

    private Drawable clockFaceDrawable;

    private RectF arcBounds = new RectF();

    private Drawable clockDrawable;

    private Drawable armDrawable;

    /**
     * Expired time in degrees.
     */
    private float armAngle = 270;

    private final Paint arcPaint = new Paint();

    public Stopwatch(Context context) {
        this(context, null);
    }

    public Stopwatch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Stopwatch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        arcPaint.setColor(ColorResources.getColor(context, R.color.apps_feed_stopwatch_bg));
        arcPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        arcPaint.setAntiAlias(true);

        clockFaceDrawable = ResourcesUtils.getDrawableCompat(getResources(), R.drawable.img_clock_bg);
        clockDrawable = ResourcesUtils.getDrawableCompat(getResources(), R.drawable.img_clock);
        armDrawable = ResourcesUtils.getDrawableCompat(getResources(), R.drawable.img_clock_arm);

        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        clockFaceDrawable.draw(canvas);

        // The sector starts at 270 degrees (twelve o'clock) and sweeps clockwise by armAngle. The
        // initial 270 shows three quarters; sweeps of 360 or more draw a full disc.
        canvas.drawArc(arcBounds, 270, armAngle, true, arcPaint);

        clockDrawable.draw(canvas);

        canvas.save();
        // Arm rotation is capped at 360 so the arm stops at twelve once an hour has passed.
        canvas.rotate(armAngle <= 360 ? armAngle : 360, getWidth() / 2.0f, getHeight() / 2.0f);
        armDrawable.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int width = getWidth();

        // Centring: a 96 px wide view with a 64 px face gives an offset of 16.
        float offset = (width - FACE_SIZE) / 2.0f;
        arcBounds.set(offset, offset, offset + FACE_SIZE, offset + FACE_SIZE);

        clockFaceDrawable.setBounds(0, 0, width, getHeight());

        // Integer centring from the drawable's minimum size; odd differences round down.
        offset = (width - clockDrawable.getMinimumWidth()) / 2;
        clockDrawable.setBounds((int) offset, (int) offset,
                (int) offset + clockDrawable.getMinimumWidth(),
                (int) offset + clockDrawable.getMinimumHeight());

        offset = (width - armDrawable.getMinimumWidth()) / 2;
        armDrawable.setBounds((int) offset, (int) offset,
                (int) offset + armDrawable.getMinimumWidth(),
                (int) offset + armDrawable.getMinimumHeight());

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Size comes from the face drawable's minimum size; both measure specs are ignored.
        setMeasuredDimension(clockFaceDrawable.getMinimumWidth(), clockFaceDrawable.getMinimumHeight());
    }

    /**
     * Scroll the arm according to expired time. 1 hours is mapped to 360 degrees of the scroll.
     *
     * @param expiredTime elapsed time in milliseconds
     */
    public void setClockArmPosition(float expiredTime) {
        // One hour is 3,600,000 ms over 360 degrees, so 10,000 ms per degree; 15 minutes gives 90.
        // No redraw is requested here.
        armAngle = expiredTime / MILLIS_PER_DEGREE;
    }
}
