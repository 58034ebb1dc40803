package com.avast.android.batterysaver.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.Choreographer;
import android.view.View;

import java.util.Random;

/**
 * Small helpers of the custom views: colour alpha, measuring, random values and easing for the
 * animations, a per-frame animator, and the large-digit form of formatted times.
 */
public class UiUtils {

    /**
     * Size of the digits relative to the rest of the text in {@link #scaleUpDigits(CharSequence)}.
     */
    private static final float DIGITS_SCALE = 1.5f;

    private static final Random RANDOM = new Random();

    /**
     * The colour with its alpha replaced; alpha is 0..255.
     */
    public static int withAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | ((alpha & 0xFF) << 24);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The size a view takes for the measure spec: the given size when the spec is exact, at most
     * the spec's size when it is a limit, the desired size otherwise.
     */
    public static int measureSize(int desiredSize, int measureSpec) {
        final int mode = View.MeasureSpec.getMode(measureSpec);
        final int size = View.MeasureSpec.getSize(measureSpec);
        switch (mode) {
            case View.MeasureSpec.EXACTLY:
                return size;
            case View.MeasureSpec.AT_MOST:
                return Math.min(desiredSize, size);
            default:
                return desiredSize;
        }
    }

    /**
     * A uniformly distributed value in [min, max); with min above max the range is taken reversed.
     */
    public static float randomBetween(float min, float max) {
        return min + RANDOM.nextFloat() * (max - min);
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static float square(float value) {
        return value * value;
    }

    /**
     * The text with each run of digits enlarged, so that "2h 15m" shows the numbers larger than
     * the units.
     */
    public static CharSequence scaleUpDigits(CharSequence text) {
        SpannableString result = new SpannableString(text);
        int start = -1;
        for (int i = 0; i <= text.length(); i++) {
            boolean digit = i < text.length() && Character.isDigit(text.charAt(i));
            if (digit && start < 0) {
                start = i;
            } else if (!digit && start >= 0) {
                result.setSpan(new RelativeSizeSpan(DIGITS_SCALE), start, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = -1;
            }
        }
        return result;
    }

    /**
     * Receives one call per display frame while its {@link FrameAnimator} runs.
     */
    public interface FrameCallback {

        /**
         * @param frameTimeMillis the frame's time
         * @param elapsedMillis   the time since the previous frame, 0 for the first one
         */
        void onFrame(long frameTimeMillis, long elapsedMillis);
    }

    /**
     * Calls its callback on every display frame between start and stop.
     */
    public static class FrameAnimator implements Choreographer.FrameCallback {

        private final FrameCallback callback;
        private boolean running;
        private long lastFrameMillis = -1;

        public FrameAnimator(FrameCallback callback) {
            this.callback = callback;
        }

        public void start() {
            if (!running) {
                running = true;
                lastFrameMillis = -1;
                Choreographer.getInstance().postFrameCallback(this);
            }
        }

        public void stop() {
            running = false;
            Choreographer.getInstance().removeFrameCallback(this);
        }

        @Override
        public void doFrame(long frameTimeNanos) {
            if (!running) {
                return;
            }
            long frameMillis = frameTimeNanos / 1000000L;
            long elapsed = lastFrameMillis < 0 ? 0 : frameMillis - lastFrameMillis;
            lastFrameMillis = frameMillis;
            callback.onFrame(frameMillis, elapsed);
            Choreographer.getInstance().postFrameCallback(this);
        }
    }
}
