package com.avast.android.ui.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.avast.android.batterysaver.core.AnimUtils;
import com.avast.android.batterysaver.core.DensityUtils;
import com.avast.android.batterysaver.core.ResourceIds;
import com.avast.android.batterysaver.core.ResourceIds.AnimatorIds;
import com.avast.android.batterysaver.core.ResourceIds.ColorIds;
import com.avast.android.batterysaver.core.ResourceIds.DimenIds;
import com.avast.android.batterysaver.core.ResourceIds.DrawableIds;
import com.avast.android.batterysaver.core.ResourceIds.StyleableIds;
import com.avast.android.batterysaver.core.ResourcesUtils;
import com.avast.android.batterysaver.core.RoundRectShadowDrawable;

/**
 * View showing animated arrows that hint the dashboard can be scrolled.
 */
public class DashboardScrollHint extends View implements AnimUtils.AnimationDriver.FrameCallback {
    /**
     * Reused point buffer for the two strokes of one arrow (x0, y0, x1, y1 for each), so onDraw
     * allocates nothing per frame.
     */
    private final float[] mLinePoints = new float[8];
    private final Paint mLinePaint = new Paint();
    /**
     * Drives onFrame; runs only between onAttachedToWindow and onDetachedFromWindow.
     */
    private final AnimUtils.AnimationDriver mFrameTicker = new AnimUtils.AnimationDriver(this);
    private final float mArrowWidth;
    private final float mArrowHeight;
    private final float mStrokeWidth;

    private int mArrowColor;
    private float mMaxElevation;
    private long mAnimationTime;
    private Animator mElevationAnimator;
    private RoundRectShadowDrawable mShadowDrawable;

    public DashboardScrollHint(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Must run before initView, which copies mArrowColor into the line paint.
        loadAttributes(context, attrs, defStyle, 0);

        // These finals must be assigned before initView, which reads mStrokeWidth. Half width
        // equals height (6 dp), so each arrow leg slopes at 45 degrees, which drawArrow relies on.
        mArrowWidth = DensityUtils.dpToPx(context, 12);
        mArrowHeight = DensityUtils.dpToPx(context, 6);
        mStrokeWidth = DensityUtils.dpToPx(context, 2);

        initView(context);
    }

    private void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray a = context.obtainStyledAttributes(
                attrs, StyleableIds.UI_DashboardScrollHint, defStyleAttr, defStyleRes);
        final int defaultColor = ResourcesUtils.getColorCompat(getResources(), ColorIds.ui_orange);

        // A color resource reference wins over an inline color value; -1 means the attribute is
        // absent or not a reference, and then ui_orange is the default.
        int arrowRes = a.getResourceId(StyleableIds.UI_DashboardScrollHint_uiScrollHintArrowColor, -1);
        if (arrowRes != -1) {
            mArrowColor = ResourcesUtils.getColorCompat(getResources(), arrowRes);
        } else {
            mArrowColor = a.getColor(StyleableIds.UI_DashboardScrollHint_uiScrollHintArrowColor, defaultColor);
        }

        a.recycle();
    }

    private void initView(Context context) {
        float diameter = getResources().getDimensionPixelSize(DimenIds.ui_dashboard_scroll_hint_diameter);
        Drawable backgroundDrawable = ResourcesUtils.getDrawableCompat(getResources(), DrawableIds.ui_bg_circle_white_scroll_hint);
        // The normal elevation doubles as the ceiling that setCustomElevation enforces.
        mMaxElevation = getResources().getDimension(DimenIds.ui_dashboard_scroll_hint_normal_elevation);

        // From Lollipop the platform elevation and state list animator handle press feedback;
        // below it the shadow drawable and onTouchEvent emulate both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setElevation(mMaxElevation);
            setBackground(backgroundDrawable);
            StateListAnimator stateListAnimator = AnimatorInflater.loadStateListAnimator(context, AnimatorIds.ui_scroll_hint_state_list_anim);
            setStateListAnimator(stateListAnimator);
        } else {
            // before Lollipop the elevation is emulated by a shadow drawable
            setupShadowDrawable(context, diameter, backgroundDrawable, mMaxElevation);
        }

        mLinePaint.setAntiAlias(true);
        mLinePaint.setColor(mArrowColor);
        mLinePaint.setStrokeWidth(mStrokeWidth);
    }

    /**
     * Setter for the "customElevation" property that the pre-Lollipop ObjectAnimators find by
     * name, so renaming it breaks the press animation. Values equal to the maximum are accepted.
     * Below Lollipop it needs mShadowDrawable to exist.
     */
    public void setCustomElevation(float elevation) {
        if (elevation > mMaxElevation) {
            throw new IllegalArgumentException("Custom elevation must be lower than maximum elevation.");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setElevation(elevation);
        } else {
            mShadowDrawable.setShadowSize(elevation);
        }
    }

    private void setupShadowDrawable(Context context, float diameter, Drawable
            backgroundDrawable, float maxElevation) {
        // A corner radius of half the diameter turns the rounded rectangle into a circle; shadow
        // size and maximum shadow size both start at maxElevation.
        mShadowDrawable = new RoundRectShadowDrawable(context, backgroundDrawable,
                diameter / 2, maxElevation, maxElevation);
        mShadowDrawable.setAddPaddingForCorners(false);

        // setBackground exists only from Jelly Bean; older levels need the deprecated setter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(mShadowDrawable);
        } else {
            setBackgroundDrawable(mShadowDrawable);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // simulate state list animations
            Resources res = getResources();
            float pressedElevation = res.getDimension(DimenIds.ui_dashboard_scroll_hint_pressed_elevation);
            float normalElevation = res.getDimension(DimenIds.ui_dashboard_scroll_hint_normal_elevation);
            float currentElevation = mShadowDrawable.getShadowSize();

            // Only animate when not already at or below the pressed level. Any running animator is
            // cancelled first so two animators never drive the same property.
            if (event.getAction() == MotionEvent.ACTION_DOWN && currentElevation > pressedElevation) {
                if (mElevationAnimator != null) {
                    mElevationAnimator.cancel();
                }

                mElevationAnimator = ObjectAnimator.ofFloat(
                        this, "customElevation", currentElevation, pressedElevation);
                mElevationAnimator.setDuration(100);
                mElevationAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        mElevationAnimator = null;
                    }
                });
                mElevationAnimator.start();
            } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                    && currentElevation < normalElevation) {

                if (mElevationAnimator != null) {
                    mElevationAnimator.cancel();
                }

                mElevationAnimator = ObjectAnimator.ofFloat(
                        this, "customElevation", currentElevation, normalElevation);
                mElevationAnimator.setDuration(100);
                // Delaying the release by 100 ms keeps the pressed depth visible on a quick tap.
                mElevationAnimator.setStartDelay(100);
                mElevationAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        mElevationAnimator = null;
                    }
                });
                mElevationAnimator.start();
            }
        }
        // Delegates to super so click handling still runs on every API level.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float diameter = getResources().getDimensionPixelSize(DimenIds.ui_dashboard_scroll_hint_diameter);
        int desiredWidth = (int) diameter;
        int desiredHeight = (int) diameter;

        // Shadow padding is added so the circle and its shadow both fit; null from Lollipop, where
        // elevation draws outside the bounds.
        if (mShadowDrawable != null) {
            Rect padding = new Rect();
            mShadowDrawable.getPadding(padding);
            desiredWidth += padding.left + padding.right;
            desiredHeight += padding.top + padding.bottom;
        }

        setMeasuredDimension(measureDimension(desiredWidth, widthMeasureSpec),
                measureDimension(desiredHeight, heightMeasureSpec));

        // If the parent granted less than desired, rebuild the shadow with a diameter from the
        // smaller measured side. The new drawable starts at normal elevation and drops any custom
        // elevation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP &&
                (getMeasuredWidth() < desiredWidth || getMeasuredHeight() < desiredHeight)) {
            Drawable backgroundDrawable = ResourcesUtils.getDrawableCompat(getResources(), DrawableIds.ui_bg_circle_white_scroll_hint);
            float normalElevation = getResources().getDimension(ResourceIds.DimenIds.ui_dashboard_scroll_hint_normal_elevation);
            setupShadowDrawable(getContext(), Math.min(getMeasuredWidth(), getMeasuredHeight()), backgroundDrawable, normalElevation);
        }
    }

    private int measureDimension(int desiredSize, int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            // We were told how big to be
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            // We are allowed specified size or less
            result = Math.min(desiredSize, specSize);
        } else {
            // No constraint, use the desired size
            result = desiredSize;
        }

        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;

        // Three arrows share one 700 ms cycle, offset in integer ms: top by 466 (700 * 2 / 3),
        // middle by 233, bottom by 0, so the pulse runs bottom, middle, top. Alpha stays between
        // 127 and 255.
        mLinePaint.setAlpha((int) (getAlphaForTime(mAnimationTime + 700 * 2 / 3, 700) * 255));
        // Arrows sit 1.25 arrow heights apart, centred on the middle one.
        drawArrow(canvas, mLinePaint, centerX, centerY - 1.25f * mArrowHeight);
        mLinePaint.setAlpha((int) (getAlphaForTime(mAnimationTime + 700 * 1 / 3, 700) * 255));
        drawArrow(canvas, mLinePaint, centerX, centerY);
        mLinePaint.setAlpha((int) (getAlphaForTime(mAnimationTime, 700) * 255));
        drawArrow(canvas, mLinePaint, centerX, centerY + 1.25f * mArrowHeight);
    }

    private void drawArrow(Canvas canvas, Paint paint, float centerX, float baseY) {
        float halfBase = mArrowWidth / 2;
        float halfHeight = mArrowHeight / 2;
        // Half the stroke projected onto the 45 degree legs; with a 2 px stroke that is about 0.71
        // px. Shifting the leg ends by it makes the two strokes overlap at the tip.
        float halfThickness = (float) (mStrokeWidth * 0.5 * Math.cos(Math.toRadians(45)));

        mLinePoints[0] = centerX - halfBase;
        mLinePoints[1] = baseY - halfHeight;
        mLinePoints[2] = centerX + halfThickness;
        mLinePoints[3] = baseY + halfHeight + halfThickness;

        mLinePoints[4] = centerX + halfThickness;
        mLinePoints[5] = baseY + halfHeight - halfThickness;
        mLinePoints[6] = centerX + halfBase;
        mLinePoints[7] = baseY - halfHeight;

        canvas.drawLines(mLinePoints, paint);
    }

    private float getAlphaForTime(long time, int duration) {
        // p runs from 0 to 1 over the cycle. In the first half, bottomPart rises 0 to 1 and falls
        // back: p = 0.25 gives topPart 0.5 and bottomPart 1, the peak. In the second half
        // bottomPart stays 0, so the arrow rests at half alpha. The eased result maps to 0.5..1.
        float p = (float) (time % duration) / duration;
        float topPart = p < 0.5f ? p * 2 : 1f;
        float bottomPart = topPart < 0.5f ? topPart * 2 : (1f - (topPart - 0.5f) * 2);
        return AnimUtils.ease(bottomPart) * 0.5f + 0.5f;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mFrameTicker.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mFrameTicker.stop();
    }

    @Override
    public void onFrame(long frameTimeMillis, long elapsedTimeMillis) {
        // Absolute frame time keeps the phase continuous instead of restarting on reattach.
        mAnimationTime = frameTimeMillis;
        invalidate();
    }
}
