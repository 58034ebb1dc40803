package com.avast.android.batterysaver.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.avast.android.batterysaver.R;

/**
 * A 3D battery illustration.
 */
public class BatteryView3D extends View {

    // battery drawables (base)
    private Drawable batteryBase;
    private Drawable batteryBody;
    private Drawable bottomShadow;
    private Drawable topFull;
    private Drawable bottomFull;
    private Drawable accentTop;
    private Drawable accentBottom;
    private Drawable topLow;
    private Drawable bottomLow;
    private Drawable chargingIcon;

    // battery gradients (body)
    private int normalStartColor;
    private int normalEndColor;
    private int midStartColor;
    private int midEndColor;
    private int lowStartColor;
    private int lowEndColor;
    private LinearGradient normalGradient;
    private LinearGradient midGradient;
    private LinearGradient lowGradient;

    // battery level (0-1)
    private float batteryLevel;

    // battery size, padding
    private int horizontalPadding;
    private int verticalPadding;
    private int batteryWidth;
    private int batteryLeft;
    private int batteryRight;

    // canvas painter
    private Paint paint;

    // indicates that the battery is in charging state
    private boolean charging;

    // animator of the charging alpha
    private ValueAnimator chargeAnimator;

    // alpha of the charging icon, which is animated
    private int chargeAlpha;

    /**
     * Listens for changes in battery width.
     */
    private OnBatterySizeChangedListener sizeChangedListener;
    /**
     * Starts at 0, so the first nonzero width is always reported. An unchanged width is never
     * reported twice.
     */
    private int lastReportedWidth;

    public BatteryView3D(Context context) {
        this(context, null);
    }

    public BatteryView3D(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryView3D(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Every drawable is loaded here; sizing and drawing assume none is null.
        initResources();
    }

    private void initResources() {
        Resources resources = getResources();
        batteryBase = resources.getDrawable(R.drawable.ic_battery_base);
        batteryBody = resources.getDrawable(R.drawable.ic_battery_body);
        bottomShadow = resources.getDrawable(R.drawable.battery_3d_bottom_shadow);
        topFull = resources.getDrawable(R.drawable.battery_3d_top_full);
        bottomFull = resources.getDrawable(R.drawable.battery_3d_bottom_full);
        accentTop = resources.getDrawable(R.drawable.battery_3d_accent_top);
        accentBottom = resources.getDrawable(R.drawable.battery_3d_accent_bottom);
        topLow = resources.getDrawable(R.drawable.battery_3d_top_low);
        bottomLow = resources.getDrawable(R.drawable.battery_3d_bottom_low);
        chargingIcon = resources.getDrawable(R.drawable.battery_3d_charging);

        normalStartColor = resources.getColor(R.color.ic3d_normal_start);
        normalEndColor = resources.getColor(R.color.ic3d_normal_end);
        midStartColor = resources.getColor(R.color.ic3d_mid_start);
        midEndColor = resources.getColor(R.color.ic3d_mid_end);
        lowStartColor = resources.getColor(R.color.ic3d_low_start);
        lowEndColor = resources.getColor(R.color.ic3d_low_end);

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);

        horizontalPadding = resources.getDimensionPixelSize(R.dimen.bc_padding);
        verticalPadding = resources.getDimensionPixelSize(R.dimen.bc_vertical_padding);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A zero size is skipped because it would scale every drawable to nothing. An unchanged
        // size is skipped as well.
        if ((w != oldw || h != oldh) && w > 0 && h > 0) {
            // Order matters: layoutBattery reads the base bounds set here, and the gradients need
            // batteryLeft and batteryRight.
            updateDrawableBounds(w, h);
            layoutBattery(w);
            createGradients(batteryLeft, batteryRight);
            // report changes in the max width in case we need to update children position
            if (sizeChangedListener != null) {
                // Includes padding on both sides, the same way getIdealWidth does.
                int newWidth = batteryWidth + horizontalPadding * 2;
                if (lastReportedWidth != newWidth) {
                    lastReportedWidth = newWidth;
                    sizeChangedListener.onBatterySizeChanged(newWidth);
                }
            }
        }
    }

    /**
     * Update the drawable bounds so that height fits to the ones of the resources.
     */
    private void updateDrawableBounds(int w, int h) {
        // Only height drives the scale. With an ideal height of 200 and h = 100, every drawable is
        // drawn at half its intrinsic size, keeping its aspect ratio.
        float ratio = (float) h / getIdealHeight();
        scaleDrawable(batteryBase, ratio);
        scaleDrawable(batteryBody, ratio);
        scaleDrawable(bottomShadow, ratio);
        scaleDrawable(topFull, ratio);
        scaleDrawable(bottomFull, ratio);
        scaleDrawable(accentTop, ratio);
        scaleDrawable(accentBottom, ratio);
        scaleDrawable(topLow, ratio);
        scaleDrawable(bottomLow, ratio);
        scaleDrawable(chargingIcon, ratio);
    }

    /**
     * Scales the drawable bounds by the given ratio of its intrinsic width and height.
     */
    private void scaleDrawable(Drawable d, float ratio) {
        d.setBounds(0, 0, (int) (d.getIntrinsicWidth() * ratio), (int) (d.getIntrinsicHeight() * ratio));
    }

    /**
     * Update battery left/right coordinates.
     */
    private void layoutBattery(int w) {
        // Centres the battery: w = 300 and batteryWidth = 101 give left 100 and right 201.
        int center = w / 2;
        batteryWidth = batteryBase.getBounds().width();
        batteryLeft = center - (batteryWidth / 2);
        batteryRight = batteryLeft + batteryWidth;
    }

    /**
     * Create gradients for drawing battery body.
     */
    private void createGradients(int left, int right) {
        // Colour runs across the battery width and is clamped beyond its edges.
        normalGradient = new LinearGradient(left, 0, right, 0, normalStartColor, normalEndColor, Shader.TileMode.CLAMP);
        midGradient = new LinearGradient(left, 0, right, 0, midStartColor, midEndColor, Shader.TileMode.CLAMP);
        lowGradient = new LinearGradient(left, 0, right, 0, lowStartColor, lowEndColor, Shader.TileMode.CLAMP);
    }

    /**
     * Sets battery level which must be between 0 and 1 (inclusive).
     *
     * @param level battery level between 0 and 1 (inclusive)
     */
    public void setBatteryLevel(float level) {
        // Stored as given, with no clamping. Drawing picks the drawables and gradient from this
        // value.
        batteryLevel = level;
        invalidate();
    }

    /**
     * If the charging state changes, the charging icon is faded in ({@code true}) or out ({@code false}).
     *
     * @param charging whether the battery is charging
     */
    public void setCharging(boolean charging) {
        boolean wasCharging = this.charging;
        this.charging = charging;

        // Acts only on a real change, so repeated calls with the same value do not restart the
        // fade.
        if (wasCharging ^ this.charging) {
            // The running fade is dropped. The new one starts from 0 or 255, so the alpha may
            // jump.
            if (chargeAnimator != null && chargeAnimator.isStarted()) {
                chargeAnimator.cancel();
            }

            // Alpha runs over the full 0..255 range used by Drawable.setAlpha.
            chargeAnimator = ValueAnimator.ofInt(this.charging ? new int[]{0, 255} : new int[]{255, 0});
            chargeAnimator.setDuration(getResources().getInteger(this.charging ? R.integer.c3d_charging_in_duration : R.integer.c3d_charging_out_duration));
            chargeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    chargeAlpha = (Integer) animation.getAnimatedValue();
                    invalidate();
                }
            });
            chargeAnimator.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Layers are painted back to front: shadow, body, bottom, fill, top, base, then the
        // charging icon.
        final int h = getHeight();

        // contains special drawables for low battery state
        Drawable top = getBatteryTop();
        Drawable bottom = getBatteryBottom();

        // drawable heights
        int shadowHeight = bottomShadow.getBounds().height();
        int bodyHeight = batteryBase.getBounds().height();
        int topHeight = top.getBounds().height();
        int bottomHeight = bottom.getBounds().height();
        int chargingWidth = chargingIcon.getBounds().width();
        int chargingHeight = chargingIcon.getBounds().height();

        // battery filling top
        float fillTop = computeFillTop(h - topHeight - verticalPadding);

        // bottom shadow
        canvas.save();
        canvas.translate(batteryLeft - horizontalPadding, h - shadowHeight);
        bottomShadow.draw(canvas);
        canvas.restore();

        // battery body
        int bodyTop = bodyHeight / 2;
        canvas.save();
        canvas.translate(batteryLeft, bodyTop);
        batteryBody.draw(canvas);
        canvas.restore();

        // bottom battery roundness
        int bottomTop = h - bottomHeight - verticalPadding;
        canvas.save();
        canvas.translate(batteryLeft, bottomTop);
        bottom.draw(canvas);
        canvas.restore();

        // battery filler
        paint.setShader(getBatteryGradient());
        // The fill spans from the middle of the top cap to the upper edge of the bottom cap.
        canvas.drawRect(batteryLeft, fillTop + topHeight / 2, batteryRight, h - bottomHeight - verticalPadding, paint);

        // battery top roundness
        canvas.save();
        canvas.translate(batteryLeft, fillTop);
        top.draw(canvas);
        canvas.restore();

        // base battery drawable
        canvas.save();
        canvas.translate(batteryLeft, 0);
        batteryBase.draw(canvas);
        canvas.restore();

        // charging icon
        if (chargeAlpha > 0) {
            canvas.save();
            // The icon is centred on the battery's right edge and sits on the view's bottom.
            canvas.translate(batteryRight - chargingWidth / 2, h - chargingHeight);
            chargingIcon.setAlpha(chargeAlpha);
            chargingIcon.draw(canvas);
            canvas.restore();
        }
    }

    private float computeFillTop(int availableHeight) {
        // Keeps a 3 % sliver visible. With 200 px available, level 0.01 gives 194, the same as
        // level 0.03.
        if (batteryLevel < 0.03f) {
            return availableHeight - 0.03f * availableHeight;
        } else {
            return availableHeight - batteryLevel * availableHeight;
        }
    }

    private Drawable getBatteryTop() {
        // The 0.2 threshold is repeated in three methods; keep them equal so caps and fill switch
        // together.
        return batteryLevel <= 0.2f ? topLow : topFull;
    }

    private LinearGradient getBatteryGradient() {
        if (batteryLevel <= 0.2f) {
            return lowGradient;
        } else {
            return normalGradient;
        }
    }

    private Drawable getBatteryBottom() {
        return batteryLevel <= 0.2f ? bottomLow : bottomFull;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        // EXACTLY keeps the given size, AT_MOST caps it at the ideal size, and UNSPECIFIED takes
        // the ideal size.
        switch (mode) {
            case MeasureSpec.AT_MOST:
                if (size > getIdealWidth()) {
                    size = getIdealWidth();
                }
                break;
            case MeasureSpec.UNSPECIFIED:
                size = getIdealWidth();
        }

        return size;
    }

    private int getIdealWidth() {
        // getMinimumWidth gives the intrinsic width, or 0 if there is none.
        return batteryBody.getMinimumWidth() + horizontalPadding * 2;
    }

    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        switch (mode) {
            case MeasureSpec.AT_MOST:
                if (size > getIdealHeight()) {
                    size = getIdealHeight();
                }
                break;
            case MeasureSpec.UNSPECIFIED:
                size = getIdealHeight();
        }

        return size;
    }

    private int getIdealHeight() {
        // Uses unscaled sizes, and updateDrawableBounds derives its scale ratio from this value.
        int baseHeight = batteryBase.getMinimumHeight() / 2;
        int bodyHeight = batteryBody.getMinimumHeight();
        return baseHeight + bodyHeight + verticalPadding;
    }

    public void setOnBatterySizeChangedListener(OnBatterySizeChangedListener listener) {
        sizeChangedListener = listener;
    }

    /**
     * maxWidth is the battery width plus horizontal padding on both sides, in pixels.
     */
    public interface OnBatterySizeChangedListener {
        void onBatterySizeChanged(int maxWidth);
    }
}
