package com.avast.android.batterysaver.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.core.DensityUtils;
import com.avast.android.batterysaver.Styleables.StyleableResources;

/**
 * Circular progress gauge with an optional icon in the middle. All needed parameters are set to default
 * or can/must be add from the calling site.
 */
public class ProgressGaugeView extends View {

    /**
     * The fraction is progress over max value in setProgress, but the animator's elapsed fraction
     * while animating.
     */
    public interface ProgressListener {
        void onProgressChanged(int progress, float progressFraction);
    }

    // animation target and current value
    private int targetProgress, progress;
    /**
     * Target of the previous startAnimation call, checked before ending a running animator.
     */
    private int lastTargetProgress;
    /**
     * The arc is drawn from this fractional value; progress holds its int truncation.
     */
    private float animatedProgress;
    private int animationDuration = 600;

    // maximum value of the progress - used to count progress angle
    private int maxValue;

    private ProgressListener progressCallback;

    // stroke paint
    private Paint primaryPaint;

    // secondary stroke paint - background stroke
    private Paint secondaryPaint;

    // fill paint of the sector covered by the progress
    private Paint fillPaint;

    // outer stroke paint - full circle drawn with fill and stroke
    private Paint outerPaint;

    // icon (gets hidden automatically if 0 is passed)
    private int iconResId;
    private Paint iconPaint;
    private Bitmap iconBitmap;

    // main progress stroke
    // - colors
    private int strokeColorPrimary;
    // - fill color
    private int fillColor;
    // - outer stroke color
    private int outerStrokeColor;
    // - stroke width
    private int strokeWidth;

    // is main stroke complete circle(false) or should have round cap(true)
    private boolean roundStrokeCap;

    // is secondary background ring stroke visible
    private boolean hasSecondaryStroke;
    // is outer ring stroke on(true) / off(false)
    private boolean hasOuterStroke;
    // is fillColor on(true) / off(false) , must have set color in fillColor
    private boolean hasFill;

    // secondary stroke color
    private int strokeColorSecondary;

    // bounds within which the main gauge's arc is drawn
    private RectF arcBounds;

    // this is used for the Honeycomb animation
    private ValueAnimator progressAnimator;

    public ProgressGaugeView(Context context) {
        this(context, null);
    }

    public ProgressGaugeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressGaugeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints(context, attrs);
    }

    public void setProgressCallback(ProgressListener callback) {
        progressCallback = callback;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }

    public void setDrawable(int iconDrawableRes) {
        iconResId = iconDrawableRes;
    }

    public void setGaugeStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        primaryPaint.setStrokeWidth(strokeWidth);
        if (outerPaint != null) {
            outerPaint.setStrokeWidth(strokeWidth);
        }
        arcBounds = null;
        invalidate();
    }

    public void setGaugeStrokeColorPrimary(int color) {
        strokeColorPrimary = color;
        primaryPaint.setColor(color);
        invalidate();
    }

    public void setGaugeStrokeColorSecondary(int color) {
        strokeColorSecondary = color;
        if (secondaryPaint != null) {
            secondaryPaint.setColor(color);
        }
        invalidate();
    }

    /**
     * Animates the progress.
     * <p/>
     * The animation duration is proportional with the size of the jump (progress - currentProgress).
     *
     * @param progress   Target progress.
     * @param customStep Duration of an animation over the whole range (0 to max value).
     */
    public void animateProgress(int progress, int customStep) {
        animateProgressWithListener(progress, customStep, null);
    }

    /**
     * Animates the progress.
     * <p/>
     * The animation duration is proportional with the size of the jump (progress - currentProgress).
     *
     * @param progress   Target progress.
     * @param customStep Duration of an animation over the whole range (0 to max value).
     * @param listener   Animation listener.
     */
    public void animateProgressWithListener(int progress, int customStep,
                                            final Animator.AnimatorListener listener) {
        // Raise the max to the target so the sweep never goes past 360 degrees; a max of 100 with
        // a target of 120 makes the max 120.
        targetProgress = progress;
        // The jump is animated from the current int progress, so any fractional animated value is
        // dropped.
        maxValue = targetProgress > maxValue ? targetProgress : this.maxValue;
        startAnimation(customStep, listener);
    }

    /**
     * Sets the progress immediately.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        animatedProgress = progress;
        // Same rule as for animated targets: a larger value raises the max.
        maxValue = this.progress > maxValue ? this.progress : this.maxValue;
        if (progressCallback != null) {
            // The fraction is relative to the possibly raised max, so 30 of 120 gives 0.25.
            progressCallback.onProgressChanged(this.progress, this.progress / (float) maxValue);
        }
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Init paints with color and stroke values.
     */
    private void initPaints(Context context, AttributeSet attrs) {
        Resources res = getResources();
        // Resource defaults come first so that the XML attributes read next can override them.
        strokeWidth = res.getDimensionPixelSize(R.dimen.cleanup_gauge_stroke_width);
        strokeColorPrimary = res.getColor(R.color.gauge_stroke_color_fill);
        strokeColorSecondary = res.getColor(R.color.gauge_stroke_color_light);

        if (attrs != null) {
            readStyleAttributes(context, attrs);
        }

        // Paints are built after the attributes so they take the final width and colors. The
        // setters update these paints as well as the fields.
        primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        primaryPaint.setStyle(Style.STROKE);
        primaryPaint.setStrokeWidth(strokeWidth);
        primaryPaint.setColor(strokeColorPrimary);

        if (roundStrokeCap) {
            primaryPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        // secondaryPaint exists only under this flag, and drawProgressArc reads it under the same
        // flag.
        if (hasSecondaryStroke) {
            secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            secondaryPaint.setStyle(Style.STROKE);
            // The background ring is a fixed 2 dp wide, independent of strokeWidth.
            secondaryPaint.setStrokeWidth(DensityUtils.dpToPixels(getContext(), 2));
            secondaryPaint.setColor(strokeColorSecondary);
        }
    }

    private void readStyleAttributes(Context ctx, AttributeSet attrs) {
        // The numeric indices are positions in StyleableResources.ProgressGaugeView and must stay
        // in step with it.
        TypedArray a = ctx.obtainStyledAttributes(attrs, StyleableResources.ProgressGaugeView, 0, 0);
        if (a != null) {
            try {
                strokeColorPrimary = a
                        .getColor(1, strokeColorPrimary);
                strokeColorSecondary = a
                        .getColor(2, strokeColorSecondary);
                outerStrokeColor = a
                        .getColor(3,
                                outerStrokeColor);
                fillColor = a.getColor(4, fillColor);
                strokeWidth = a.getDimensionPixelSize(0, strokeWidth);
                // Without the attribute the max is 0 until setMaxValue or a progress value raises
                // it.
                maxValue = a.getInt(5, 0);
                // The secondary ring is on by default; the outer ring, fill and round cap are off.
                hasSecondaryStroke = a
                        .getBoolean(7, true);
                hasOuterStroke = a
                        .getBoolean(8, false);
                hasFill = a
                        .getBoolean(9, false);
                roundStrokeCap = a
                        .getBoolean(6, false);
            } finally {
                // Recycling in finally returns the array even if a read throws.
                a.recycle();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // make the gauge always squared and base the dimensions on width
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // Height copies width, and the height spec is ignored.
        setMeasuredDimension(w, w);
    }

    /**
     * Animates the difference between the target progress value and the current progress.
     *
     * @param customDuration duration of an animation over the whole range (0 to max value)
     * @param listener       animation listener
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    private void startAnimation(int customDuration, final Animator.AnimatorListener listener) {
        int val = customDuration;

        if (progressAnimator != null) {
            if (progressAnimator.isRunning()) {
                // The running animator is ended, jumping to its end value, only if neither the new
                // nor the previous target reaches the max. Otherwise it is cancelled at its
                // current value.
                if (targetProgress < maxValue && lastTargetProgress < maxValue) {
                    progressAnimator.end();
                } else {
                    progressAnimator.cancel();
                }
            }
        }

        progressAnimator = ValueAnimator.ofFloat(progress, targetProgress);
        // Duration scales with the jump: 30 to 80 of 100 with a full-range duration of 1000 gives
        // 500 ms.
        float fraction = (float) Math.abs(targetProgress - progress) / maxValue;
        progressAnimator.setDuration(Math.round(fraction * val));

        if (listener != null) {
            progressAnimator.addListener(listener);
        }

        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            long lastUpdateTime = 0;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Updates delivered when the animator isn't running are ignored.
                if (animation.isRunning()) {
                    animatedProgress = (Float) animation.getAnimatedValue();
                    // Truncated toward zero, so 42.9 shows as 42.
                    progress = (int) animatedProgress;
                    // The callback fires on the first frame, on the last frame, and otherwise only
                    // after more than 10 ms of play time; invalidate still runs on every frame.
                    if (lastUpdateTime == 0
                            || animation.getCurrentPlayTime()
                            - lastUpdateTime > 10 || animation.getAnimatedFraction() == 1f) {

                        if (progressCallback != null) {
                            progressCallback.onProgressChanged(progress, animation.getAnimatedFraction());
                        }

                        lastUpdateTime = animation.getCurrentPlayTime();
                    }
                    invalidate();
                }
            }
        });

        progressAnimator.start();

        // Stored after start so the next call compares against this target.
        lastTargetProgress = targetProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // Bounds are computed on the first draw only and then reused.
        if (arcBounds == null) {
            // The stroke is centred on the path, so insetting by half its width keeps it inside
            // the view; a width of 8 insets by 4.
            float arcRadius = (float) strokeWidth / 2;

            arcBounds = new RectF(getPaddingLeft()
                                  + arcRadius, // add to the left padding to make some
                    // space for the gauge's stroke
                    getPaddingTop()
                    + arcRadius, // add to the top padding to make some space
                    // for the gauge's stroke
                    getWidth() - getPaddingRight() - arcRadius, // subtract the
                    // right padding to make some space
                    // for the gauge's stroke
                    getHeight() - getPaddingBottom() - arcRadius);
        }

        drawProgressArc(canvas);

        drawIcon(canvas);
    }

    /**
     * Layers are drawn back to front, all starting at -90 (twelve o'clock). The sweep is 360 *
     * progress / max, so 25 of 100 gives 90 degrees.
     */
    private void drawProgressArc(Canvas canvas) {
        // from the number scale calculate what angle (on the circle) correspond to the current progress
        // 360 - 100%
        float sweepAngle = (360 * animatedProgress) / maxValue;

        // background secondary arc
        if (hasSecondaryStroke) {
            canvas.drawArc(arcBounds, -90, 360, false, secondaryPaint);
        }

        // outer stroke
        if (hasOuterStroke) {
            // Outer and fill paints are created lazily with the colors current at first draw.
            if (outerPaint == null) {
                initOuterPaint();
            }
            canvas.drawArc(arcBounds, -90, 360, false, outerPaint);
        }

        // circle color
        if (hasFill) {
            if (fillPaint == null) {
                initFillPaint();
            }
            // fill with color each area from start to current angle
            canvas.drawArc(arcBounds, -90, sweepAngle, true, fillPaint);

        }

        // actual progress arc
        canvas.drawArc(arcBounds, -90, sweepAngle, false, primaryPaint);

    }

    private void drawIcon(Canvas canvas) {

        // A resource id of 0 hides the icon.
        if (iconResId != 0) {
            if (iconPaint == null) {
                iconPaint = new Paint();
            }

            // place in the middle of the gauge
            Bitmap b = getIconBitmap();
            int w = b.getWidth();
            int h = b.getHeight();
            // The icon is centred on the arc bounds, not on the raw view size.
            canvas.drawBitmap(b, arcBounds.centerX() - (float) w / 2,
                    arcBounds.centerY() - (float) h / 2, iconPaint);
        }
    }

    /**
     * The bitmap is decoded once; later changes to iconResId don't reload it.
     */
    private Bitmap getIconBitmap() {
        if (iconBitmap == null) {
            iconBitmap = BitmapFactory.decodeResource(getResources(), iconResId);
        }
        return iconBitmap;
    }

    private void initOuterPaint() {
        outerPaint = new Paint();
        outerPaint.setAntiAlias(true);
        // FILL_AND_STROKE fills the disc and also extends half the stroke width outward.
        outerPaint.setStyle(Style.FILL_AND_STROKE); // draw stroke and fillColor at the
        // same time
        outerPaint.setStrokeWidth(strokeWidth);
        outerPaint.setColor(outerStrokeColor);
    }

    private void initFillPaint() {
        fillPaint = new Paint();
        fillPaint.setStyle(Style.FILL);
        fillPaint.setColor(fillColor);
    }
}
