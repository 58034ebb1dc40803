package com.avast.android.charging.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.avast.android.batterysaver.core.DensityUtils;
import android.support.v7.content.res.AppCompatResources;
import com.avast.android.batterysaver.core.ResourcesUtils;
import com.avast.android.charging.R;

import java.util.concurrent.TimeUnit;

public class BoostingView extends View {

    /**
     * Angle (in degrees) offset of the arc's start point. Measured clockwise from the positive
     * x axis. -90 will therefore place the start angle at 12 o'clock.
     */
    private static final int ARC_START_ANGLE = -90 + 360;

    /**
     * Sets the animator duration to 5000 ms. BoostingCustomCard uses it to compute the seconds
     * shown.
     */
    public static final int COUNTDOWN_IN_SECONDS = 5;

    private Paint mProgressPaint = new Paint();
    private Paint mBackgroundPaint = new Paint();
    private RectF mCircleBounds;
    private Rect mPicBounds;
    private float mProgressAngle;

    private ValueAnimator mTimerAnimator;
    private Drawable mBoostDrawable;
    private Context mContext;
    private Animator.AnimatorListener mAnimatorListener;
    private ValueAnimator.AnimatorUpdateListener mUpdateListener;

    public BoostingView(Context context) {
        this(context, null);
    }

    public BoostingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoostingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BoostingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        // Set up your default paint
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setColor(ResourcesUtils.getColorCompat(getResources(), R.color.fg_progress));

        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setColor(ResourcesUtils.getColorCompat(getResources(), R.color.bg_wait_for_boost));

        mCircleBounds = new RectF(0, 0, 0, 0);

        // Keeps the icon 6dp in from every edge. Left and top are fixed here; right and bottom
        // follow the view size in onSizeChanged.
        int picInset = DensityUtils.dpToPx(mContext, 6);
        mPicBounds = new Rect(picInset, picInset, 0, 0);

        mBoostDrawable = AppCompatResources.getDrawable(mContext, R.drawable.ic_boost_white_24_px);
        mBoostDrawable.setBounds(mPicBounds);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The circle fills the whole view, so a non-square view draws an oval.
        mCircleBounds.bottom = getHeight();
        mCircleBounds.right = getWidth();

        int picInset = DensityUtils.dpToPx(mContext, 6);
        mPicBounds.bottom = getHeight() - picInset;
        mPicBounds.right = getWidth() - picInset;
        mBoostDrawable.setBounds(mPicBounds);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draw the arc
        canvas.drawArc(mCircleBounds, 0, 360, true, mBackgroundPaint);

        // A sweep of 0 draws nothing. Full progress gives 360, which still passes the check.
        if (mProgressAngle > 0 && mProgressAngle < 361) {
            canvas.drawArc(mCircleBounds, ARC_START_ANGLE, mProgressAngle, true, mProgressPaint);
        }

        mBoostDrawable.draw(canvas);
    }

    public void start(Animator.AnimatorListener animatorListener, ValueAnimator.AnimatorUpdateListener updateListener) {
        // Cancels any running countdown so the previous listeners get no further frames.
        stop();

        mAnimatorListener = animatorListener;
        mUpdateListener = updateListener;

        mTimerAnimator = ValueAnimator.ofFloat(0, 1);
        mTimerAnimator.setDuration(TimeUnit.SECONDS.toMillis(COUNTDOWN_IN_SECONDS));
        // A linear interpolator keeps the fraction proportional to elapsed time, which keeps the
        // card's countdown text in step with real seconds.
        mTimerAnimator.setInterpolator(new LinearInterpolator());
        // The caller's update listener is added first, so each frame reaches it before the arc is
        // redrawn.
        mTimerAnimator.addUpdateListener(mUpdateListener);
        mTimerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                drawProgress(value);
            }
        });

        if (mAnimatorListener != null) {
            mTimerAnimator.addListener(mAnimatorListener);
        }
        mTimerAnimator.start();
    }

    public void stop() {
        // Only a running animator is stopped. After a finished run, the full arc and boosting
        // background stay until the next start.
        if (mTimerAnimator != null && mTimerAnimator.isRunning()) {
            mTimerAnimator.removeAllUpdateListeners();
            mTimerAnimator.removeAllListeners();

            mAnimatorListener = null;
            mUpdateListener = null;

            mTimerAnimator.cancel();
            mTimerAnimator = null;

            drawProgress(0);
        }
    }

    private void drawProgress(float progress) {
        mProgressAngle = 360f * progress;

        // Above 359 degrees (progress above about 0.997), the background switches to the boosting
        // color. Nothing in this class switches it back.
        if (mProgressAngle > 359) {
            mBackgroundPaint.setColor(ResourcesUtils.getColorCompat(getResources(), R.color.bg_boosting));
        }

        invalidate();
    }
}
