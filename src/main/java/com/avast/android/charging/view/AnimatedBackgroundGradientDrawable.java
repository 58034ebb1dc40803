package com.avast.android.charging.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.util.TypedValue;

import com.avast.android.batterysaver.core.MixGradientDrawable;
import com.avast.android.charging.R;

/**
 * MixGradientDrawable, which can animate transition between various gradients
 */
public class AnimatedBackgroundGradientDrawable extends MixGradientDrawable {
    private final Resources.Theme mTheme;
    /**
     * Starts false, so the first switch acts even though the constructor already set the feed
     * colors. No method of this class sets it back to false, so later calls do nothing.
     */
    private boolean mIsInFeedBackgroundState = false;
    private boolean mIsDarkColors;
    private ValueAnimator mAnimator;
    /**
     * Zero keeps the ValueAnimator default duration.
     */
    private long mAnimationDuration = 0l;

    public AnimatedBackgroundGradientDrawable(Resources.Theme theme, boolean darkColors) {
        mTheme = theme;
        mIsDarkColors = darkColors;
        setPrimaryColors(getFeedColors(mIsDarkColors));
    }

    /**
     * Switches to feed background gradient
     * @param animated whether the change should be animated
     */
    public void switchToFeedBackground(boolean animated) {
        if (!mIsInFeedBackgroundState) {
            mIsInFeedBackgroundState = true;

            // ValueAnimator.cancel also fires the end listener. That snaps to the old animation's
            // target colors and to progress 0.
            if (mAnimator != null) {
                mAnimator.cancel();
                mAnimator = null;
            }

            if (animated) {
                // if we are not in start state, we need to position in there and start animating.
                if (getMixProgress() != 0) {
                    // resets progress and uses current colors as primary in the drawable
                    setPrimaryColors(getCurrentGradientColors());
                    setMixProgress(0);
                }

                runChangeAnimation(getFeedColors(mIsDarkColors));
            } else {
                setPrimaryColors(getFeedColors(mIsDarkColors));
                setMixProgress(0);
            }
        }
    }

    /**
     * Primary colors are the start and secondary colors the target, and progress from 0 to 1
     * blends them. On end, the target becomes primary at progress 0, so the drawable looks the
     * same once the blend is dropped.
     */
    private void runChangeAnimation(final int[] colorsWhenFinished) {
        setSecondaryColors(colorsWhenFinished);

        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float newValue = (Float) animation.getAnimatedValue();
                setMixProgress(newValue);
            }
        });
        if (mAnimationDuration != 0) {
            mAnimator.setDuration(mAnimationDuration);
        }
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setPrimaryColors(colorsWhenFinished);
                setMixProgress(0f);
                mAnimator = null;
            }
        });
        mAnimator.start();
    }

    /**
     * Get feed gradient colors
     * @param isDark Whether the dark (result feed) colors should be used
     */
    private int[] getFeedColors(boolean isDark) {
        // Three gradient stops, in this order: start, center, end.
        int[] colors = new int[3];
        if (isDark) {
            colors[0] = getColorFromAttr(mTheme, R.attr.gradientColorResultFeedStart);
            colors[1] = getColorFromAttr(mTheme, R.attr.gradientColorResultFeedCenter);
            colors[2] = getColorFromAttr(mTheme, R.attr.gradientColorResultFeedEnd);
        } else {
            colors[0] = getColorFromAttr(mTheme, R.attr.gradientColorFeedStart);
            colors[1] = getColorFromAttr(mTheme, R.attr.gradientColorFeedCenter);
            colors[2] = getColorFromAttr(mTheme, R.attr.gradientColorFeedEnd);
        }

        return colors;
    }

    public void setAnimationDuration(long animationDuration) {
        mAnimationDuration = animationDuration;
    }

    /**
     * Returns 0 when the theme does not define the attribute. The data is read as a color, so the
     * attribute must resolve to a color value.
     */
    private static int getColorFromAttr(Resources.Theme theme, int attrResourceId) {
        TypedValue typedValue = new TypedValue();
        if (theme.resolveAttribute(attrResourceId, typedValue, true)) {
            return typedValue.data;
        } else {
            return 0;
        }
    }
}
