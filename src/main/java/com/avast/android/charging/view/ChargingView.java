package com.avast.android.charging.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.avast.android.batterysaver.core.DensityUtils;
import android.support.v7.content.res.AppCompatResources;
import com.avast.android.charging.R;
import com.avast.android.charging.util.BatteryUtils;

/**
 * Round battery indicator with a full background disc, a pie slice for the level and a charging or
 * discharging icon in the middle.
 */
public class ChargingView extends View {
    /**
     * Canvas angles run clockwise from 3 o'clock, so 270 starts the slice at 12 o'clock.
     */
    private static final int ARC_START_ANGLE = 270;

    private static final int CHARGING_PIC = R.drawable.ic_charging_white_24_px;

    private static final int DISCHARGING_PIC = R.drawable.ic_discharging_white_24_px;

    private Paint mPercentagePaint;

    private Paint mBackgroundPaint;

    private RectF mCircleBounds;

    private Rect mPicBounds;

    private int mPercentage;

    private float mPercentageAngle;

    private boolean mIsCharging;

    private Context mContext;

    private Drawable mBatteryDrawable;

    /**
     * When set, the next level or status call redraws even if the value is unchanged. It is
     * cleared after each draw.
     */
    private boolean mIsForcedUpdate = false;

    public ChargingView(Context context) {
        this(context, null);
    }

    public ChargingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChargingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPercentagePaint = new Paint();

        mBackgroundPaint = new Paint();

        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ChargingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mPercentagePaint = new Paint();
        mBackgroundPaint = new Paint();
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        mPercentagePaint.setAntiAlias(true);
        mBackgroundPaint.setAntiAlias(true);

        mCircleBounds = new RectF(0, 0, 0, 0);

        int padding = DensityUtils.dpToPx(mContext, 8);

        // Only left and top are final here. Right and bottom are replaced in onSizeChanged.
        mPicBounds = new Rect(padding, padding, padding * 2, padding * 2);

        updateSources();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The disc fills the whole view, and the icon is inset by 8dp on every side.
        mCircleBounds.bottom = getHeight();
        mCircleBounds.right = getWidth();

        int padding = DensityUtils.dpToPx(mContext, 8);

        mPicBounds.bottom = getHeight() - padding;
        mPicBounds.right = getWidth() - padding;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Colours and icon are reloaded on every draw so they follow the latest level and charging
        // state.
        updateSources();
        // draw background
        canvas.drawArc(mCircleBounds, 0, 360, true, mBackgroundPaint);

        // draw percentage "pie"
        if (mPercentageAngle > 0) {
            canvas.drawArc(mCircleBounds, ARC_START_ANGLE, mPercentageAngle, true, mPercentagePaint);
        }

        // draw lightning in the middle
        mBatteryDrawable.draw(canvas);

        // Cleared only after an actual draw, so a forced update survives until the view is
        // painted.
        mIsForcedUpdate = false;
    }

    public void updateChargingLevel(int percentage) {
        if (mPercentage != percentage || mIsForcedUpdate) {
            // battery percentage to draw
            mPercentage = percentage;

            // number of degrees representing battery level
            mPercentageAngle = percentage * 360 / 100.0f;

            invalidate();
        }
    }

    public void setChargingStatus(boolean isCharging) {
        if (mIsCharging != isCharging || mIsForcedUpdate) {
            mIsCharging = isCharging;
            invalidate();
        }
    }

    public void setForcedUpdate() {
        mIsForcedUpdate = true;
    }

    private void updateSources() {
        Resources r = getResources();
        int percentageFillColor = BatteryUtils.getBatteryPercentageColor(r, mPercentage, false);
        // The same level gives two colours: false for the slice and true for the background disc.
        int backgroundFillColor = BatteryUtils.getBatteryPercentageColor(r, mPercentage, true);
        mBatteryDrawable = AppCompatResources.getDrawable(mContext, mIsCharging ? CHARGING_PIC : DISCHARGING_PIC);
        mBatteryDrawable.setBounds(mPicBounds);
        mPercentagePaint.setColor(percentageFillColor);
        mBackgroundPaint.setColor(backgroundFillColor);
    }
}
