package com.avast.android.batterysaver.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.Styleables;
import com.avast.android.batterysaver.core.ResourcesUtils;
import com.avast.android.batterysaver.util.UiUtils;

/**
 * Text button that can pulse: 1600 ms after scheduling it grows to pulseScale over 500 ms, shrinks
 * back over 500 ms, then schedules again.
 */
public class AnimatedDashboardButton extends AppCompatTextView {

    private final Paint strokePaint = new Paint();
    private float textAlpha = 1f;
    private boolean pulseEnabled;
    /**
     * Shared by all instances; 1.03 means 3% growth at the pulse peak.
     */
    private static float pulseScale = 1.03F;
    private int textColor;
    private float currentScale;
    private PulseListener pulseListener;
    private boolean scheduled;
    private boolean scaling;
    private Runnable pulseRunnable;

    public AnimatedDashboardButton(Context context) {
        this(context, null);
    }

    public AnimatedDashboardButton(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatedDashboardButton(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleables.StyleableResources.AnimatedDashboardButton, defStyleAttr, 0);
        pulseEnabled = typedArray.getBoolean(0, false);
        typedArray.recycle();
        strokePaint.setColor(ResourcesUtils.getColorCompat(context.getResources(), R.color.stroke_stop_scan_button_normal));
        strokePaint.setAntiAlias(true);
        // 3 dp stroke, for example 9 px at density 3.
        strokePaint.setStrokeWidth(3f * getResources().getDisplayMetrics().density);
        strokePaint.setStyle(Paint.Style.STROKE);
        // Base color is kept separately so that changing the text alpha never loses the original
        // alpha.
        textColor = super.getCurrentTextColor();
        if (pulseEnabled) {
            schedulePulse();
        }
    }

    @Override
    public void setTextColor(final int argb) {
        // textColor keeps the unfaded color; the shown color has its alpha multiplied by
        // textAlpha.
        textColor = argb;
        applyTextColor();
    }

    @Override
    public void setVisibility(final int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            // A new runnable is built only when none exists; schedulePulse still does nothing
            // unless pulseEnabled is set.
            if (pulseRunnable == null) {
                schedulePulse();
            }
        } else {
            if (pulseEnabled) {
                // Hiding cancels the pending post and drops the runnable and listener, so the next
                // schedule builds new animators.
                removeCallbacks(pulseRunnable);
                scheduled = false;
                resetPulse();
            }
        }
    }

    public void setTextAlpha(final float alpha) {
        textAlpha = alpha;
        applyTextColor();
    }

    private void applyTextColor() {
        // Example: alpha 255 with textAlpha 0.5 gives 127.
        super.setTextColor(UiUtils.withAlpha(textColor, (int) (Color.alpha(textColor) * textAlpha)));
    }

    public int getTextColor() {
        return textColor;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // The view itself is scaled by setScaleX/Y; drawing the content at 1/scale and shifting it
        // keeps the text at normal size and centred. At 1.03 the factor is about 0.971 and the
        // shift is 1.5% of width and height.
        if (scaling) {
            final float factor = 1f / currentScale;
            final float padding = (currentScale - 1f) / 2f;
            canvas.save();
            canvas.scale(factor, factor);
            canvas.translate(getWidth() * padding, getHeight() * padding);
        }
        super.onDraw(canvas);
        if (scaling) {
            canvas.restore();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending pulse so no callback runs on a detached view.
        if (pulseEnabled) {
            removeCallbacks(pulseRunnable);
            scheduled = false;
            resetPulse();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-arms after reattach; does nothing when the pulse is disabled or already scheduled.
        schedulePulse();
    }

    public void startPulse() {
        // Acts only on a change, so repeated calls never post extra callbacks.
        if (!pulseEnabled) {
            pulseEnabled = true;
            schedulePulse();
        }
    }

    public void stopPulse() {
        if (pulseEnabled) {
            pulseEnabled = false;
            removeCallbacks(pulseRunnable);
            scheduled = false;
            resetPulse();
        }
    }

    private void schedulePulse() {
        // scheduled stops the same runnable from being posted twice.
        if (pulseEnabled && !scheduled) {
            if (pulseListener == null) {
                pulseListener = new PulseListener();
            }
            if (pulseRunnable == null) {
                // Grows from 1 to pulseScale; when it ends, PulseListener starts the shrink
                // animator, and the end of that animator schedules the next pulse.
                final ValueAnimator animator = ValueAnimator.ofFloat(1F, pulseScale);
                animator.setDuration(500L);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.addListener(pulseListener);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        final float scale = (float) animation.getAnimatedValue();
                        currentScale = scale;
                        setScaleX(scale);
                        setScaleY(scale);
                        invalidate();
                    }
                });
                pulseRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Cleared before starting, so the end of the shrink can schedule again.
                        scheduled = false;
                        animator.start();
                        // onDraw applies the counter-scale only while this is true; the end of the
                        // shrink clears it.
                        scaling = true;
                    }
                };
            }
            scheduled = true;
            postDelayed(pulseRunnable, 1600);
        }
    }

    private void resetPulse() {
        // Dropping both makes the next schedulePulse create new animators.
        pulseListener = null;
        pulseRunnable = null;
    }

    /**
     * Starts the shrink from pulseScale back to 1 once the grow ends, then clears scaling and
     * schedules the next pulse.
     */
    private class PulseListener extends AnimatorListenerAdapter {
        final ValueAnimator animator;

        public PulseListener() {
            animator = ValueAnimator.ofFloat(pulseScale, 1F);
            animator.setDuration(500L);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    scaling = false;
                    schedulePulse();
                }
            });
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    final float scale = (float) animation.getAnimatedValue();
                    currentScale = scale;
                    setScaleX(scale);
                    setScaleY(scale);
                    invalidate();
                }
            });
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            animator.start();
        }
    }
}
