/*
 * Draws a battery gauge. First comes the outline drawable, then three layers, each composed in an
 * offscreen buffer and masked to the battery bitmap's shape: a gradient background, a darker
 * wave-topped fill, and a lighter wave-topped fill in front of it. The heights of the two fills
 * follow batteryLevel as a fraction of the view height. onSizeChanged builds all size-dependent
 * gradients and bitmaps, so onDraw relies on it having run. setBatteryLevel rebuilds the fill
 * gradients, the disabled state and low levels select other gradient pairs, and setCharging fades
 * a centered charging icon through chargingAlpha.
 */
package com.avast.android.batterysaver.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * A widget displaying battery level.
 */
public class BatteryView extends View {

    private Drawable batteryDrawable;
    private Bitmap batteryBitmap;
    /**
     * Battery bitmap stretched to the current view size; its alpha is the shape every layer is
     * masked to.
     */
    private Bitmap scaledBitmap;
    private Drawable batteryOutline;
    private Paint wavePaint;
    /**
     * Paint used for filling rectangles with a gradient.
     * Make sure to always update gradient shader via {@linkplain android.graphics.Paint#setShader(android.graphics.Shader)}.
     */
    private Paint fillPaint;
    /**
     * Paint used for applying the mask to a bitmap.
     * Using {@linkplain android.graphics.PorterDuff.Mode#DST_IN} and source & dest bitmaps
     * the result will contain all non-transparent pixels from the dest bitmap and apply opacity of the source bitmap to it.
     */
    private Paint maskPaint;
    /**
     * Offscreen canvas drawing into buffer, where each layer is filled and masked before being
     * copied to the screen; it is rebound whenever the size changes.
     */
    private Canvas bufferCanvas;
    private Bitmap buffer;

    /**
     * Wave height in pixels above and below the fill level.
     */
    private int waveAmplitude;

    private int fillTopColor;
    private int fillBottomColor;

    private int foregroundTopColor;
    private int foregroundBottomColor;

    private int darkTopColor;
    private int darkBottomColor;

    private int lowTopColor;
    private int lowBottomColor;

    private int lowDarkTopColor;
    private int lowDarkBottomColor;

    private int disabledTopColor;
    private int disabledBottomColor;

    private int disabledDarkTopColor;
    /**
     * Paired with disabledDarkTopColor to build the dark disabled gradient.
     */
    private int levelBottomEndColor;

    /**
     * Each state has two gradients: the lighter one starts at the wave start line and the dark one
     * at the higher wave end line. All of them are rebuilt for the current height and level.
     */
    private LinearGradient foregroundGradient;
    private LinearGradient darkForegroundGradient;
    private LinearGradient lowForegroundGradient;
    private LinearGradient lowDarkForegroundGradient;
    private LinearGradient disabledForegroundGradient;
    private LinearGradient disabledDarkForegroundGradient;

    private LinearGradient backgroundGradient;

    /**
     * Wave shape used as an alpha mask, as wide as the view and as tall as the view plus twice the
     * amplitude.
     */
    private Bitmap waveBitmap;
    private boolean disabled;
    /**
     * Filled fraction of the view height, 0 for empty and 1 for full.
     */
    private float batteryLevel;
    private Drawable chargingIcon;

    private boolean charging;

    private ValueAnimator chargeAnimator;

    /**
     * Charging icon alpha from 0 to 255, written by the charging animator; the icon is drawn only
     * while it is above zero.
     */
    int chargingAlpha;


    public BatteryView(Context context) {
        this(context, null);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initResources();
    }

    private void initResources() {

        waveAmplitude = getResources().getDimensionPixelSize(2131361836);

        //init colors
        fillTopColor = getResources().getColor(2131296309);
        fillBottomColor = getResources().getColor(2131296296);

        foregroundTopColor = getResources().getColor(2131296304);
        foregroundBottomColor = getResources().getColor(2131296301);

        darkTopColor = getResources().getColor(2131296303);
        darkBottomColor = getResources().getColor(2131296302);

        lowTopColor = getResources().getColor(2131296308);
        lowBottomColor = getResources().getColor(2131296305);

        lowDarkTopColor = getResources().getColor(2131296307);
        lowDarkBottomColor = getResources().getColor(2131296306);

        disabledTopColor = getResources().getColor(2131296300);
        disabledBottomColor = getResources().getColor(2131296297);

        disabledDarkTopColor = getResources().getColor(2131296299);
        levelBottomEndColor = getResources().getColor(2131296298);


        wavePaint = new Paint();
        wavePaint.setStyle(Paint.Style.FILL);
        // Only this paint's alpha matters, because the wave bitmap it draws is later applied
        // through the DST_IN mask paint.
        wavePaint.setColor(Color.BLACK);
        wavePaint.setAntiAlias(true);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);

        maskPaint = new Paint();
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        batteryDrawable = getResources().getDrawable(2130837665);
        // The battery drawable must be a BitmapDrawable, or this cast throws.
        batteryBitmap = ((BitmapDrawable) batteryDrawable).getBitmap();
        batteryOutline = getResources().getDrawable(2130837666);

        chargingIcon = getResources().getDrawable(2130837664);

        bufferCanvas = new Canvas();
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Skips unchanged and zero sizes, so the scaled and buffer bitmaps never get a zero
        // dimension. The gradients depend on the height, while the bitmaps and bounds depend on
        // both dimensions.
        if ((w != oldw || h != oldh) && w > 0 && h > 0) {
            createBackgroundGradient(h);
            createForegroundGradients(h);
            scaleBitmap(w, h);
            createBuffer(w, h);
            createWaveBitmap(w, h);
            updateDrawableBounds(w, h);
        }
    }

    private void createBackgroundGradient(int height) {
        backgroundGradient = new LinearGradient(0, 0, 0, height, fillTopColor, fillBottomColor, Shader.TileMode.CLAMP);
    }

    private void createForegroundGradients(int height) {
        foregroundGradient = new LinearGradient(0, getWaveStartY(height), 0, height, foregroundTopColor, foregroundBottomColor, Shader.TileMode.CLAMP);
        darkForegroundGradient = new LinearGradient(0, getWaveEndY(height), 0, height, darkTopColor, darkBottomColor, Shader.TileMode.CLAMP);

        lowForegroundGradient = new LinearGradient(0, getWaveStartY(height), 0, height, lowTopColor, lowBottomColor, Shader.TileMode.CLAMP);
        lowDarkForegroundGradient = new LinearGradient(0, getWaveEndY(height), 0, height, lowDarkTopColor, lowDarkBottomColor, Shader.TileMode.CLAMP);

        disabledForegroundGradient = new LinearGradient(0, getWaveStartY(height), 0, height, disabledTopColor, disabledBottomColor, Shader.TileMode.CLAMP);
        disabledDarkForegroundGradient = new LinearGradient(0, getWaveEndY(height), 0, height, disabledDarkTopColor, levelBottomEndColor, Shader.TileMode.CLAMP);
    }

    private void scaleBitmap(int width, int height) {
        scaledBitmap = Bitmap.createScaledBitmap(batteryBitmap, width, height, true);
    }

    private void createBuffer(int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }

        if (buffer != null) {
            // The previous buffer is recycled before it is replaced, freeing its pixels at once.
            buffer.recycle();
        }
        buffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bufferCanvas.setBitmap(buffer);
    }

    /**
     * The outline fills the view. The charging icon's width is scaled from its intrinsic width by
     * view width over ideal width, e.g. a 200 px view with a 100 px ideal width doubles it.
     */
    private void updateDrawableBounds(int width, int height) {
        batteryOutline.setBounds(0, 0, width, height);
        float widthRatio = (float) width / getIdealWidth();
        float heightRatio = (float) width / getIdealWidth();
        chargingIcon.setBounds(0, 0,
                (int) (widthRatio * chargingIcon.getIntrinsicWidth()), (int) (heightRatio * chargingIcon.getIntrinsicHeight()));
    }

    public void setBatteryLevel(float level) {
        // The wave start and end lines move with the level, so the foreground gradients are
        // rebuilt before the redraw.
        batteryLevel = level;
        int height = getHeight();
        createForegroundGradients(height);
        invalidate();
    }

    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        batteryOutline.draw(canvas);
        //background
        canvas.save();
        // Centers the masked layers; scaledBitmap has the view size once onSizeChanged has run, so
        // the offset is then zero.
        canvas.translate((getWidth() - scaledBitmap.getWidth()) / 2, (getHeight() - scaledBitmap.getHeight()) / 2);
        // Each layer starts from a transparent buffer. A gradient rectangle is filled, then masked
        // with DST_IN so only pixels where the mask is opaque remain, and the result is copied
        // onto the screen canvas.
        bufferCanvas.drawColor(0x0, PorterDuff.Mode.CLEAR);

        fillPaint.setShader(backgroundGradient);
        bufferCanvas.drawRect(0, 0, width, height, fillPaint);
        // Cuts the background to the battery shape.
        bufferCanvas.drawBitmap(scaledBitmap, 0, 0, maskPaint);
        canvas.drawBitmap(Bitmap.createBitmap(buffer), 0, 0, null);


        //dark foreground, drawn behind the front wave
        bufferCanvas.drawColor(0x0, PorterDuff.Mode.CLEAR);

        fillPaint.setShader(getDarkForegroundGradient());
        // Example with height 200, level 0.5 and amplitude 10: the dark fill starts at y 90 and
        // the front fill at y 115, so a band of dark wave shows above the front wave.
        bufferCanvas.drawRect(0, getWaveEndY(height), width, height, fillPaint);
        // The wave mask's crests sit at its top edge, so placing it at the rectangle's top gives
        // that edge a wavy outline.
        bufferCanvas.drawBitmap(waveBitmap, 0, getWaveEndY(height), maskPaint);
        bufferCanvas.drawBitmap(scaledBitmap, 0, 0, maskPaint);
        canvas.drawBitmap(Bitmap.createBitmap(buffer), 0, 0, null);


        //real foreground, drawn on top
        bufferCanvas.drawColor(0x0, PorterDuff.Mode.CLEAR);
        fillPaint.setShader(getForegroundGradient());
        bufferCanvas.drawRect(0, getWaveStartY(height), width, height, fillPaint);
        bufferCanvas.drawBitmap(waveBitmap, 0, getWaveStartY(height), maskPaint);
        bufferCanvas.drawBitmap(scaledBitmap, 0, 0, maskPaint);
        canvas.drawBitmap(Bitmap.createBitmap(buffer), 0, 0, null);
        canvas.restore();

        // The icon is centered over the view at its animated alpha.
        if (chargingAlpha > 0) {
            canvas.save();
            canvas.translate((getWidth() - chargingIcon.getBounds().width()) / 2, (getHeight() - chargingIcon.getBounds().height()) / 2);
            chargingIcon.setAlpha(chargingAlpha);
            chargingIcon.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Level 0.25 on a height of 200 gives 150, so lower levels give larger y values.
     */
    private float getFillLevelY(int height) {
        return height - height * batteryLevel;
    }

    private float getWaveStartY(int height) {
        // Front wave top line, 1.5 amplitudes below the fill level.
        return getFillLevelY(height) + waveAmplitude * 1.5f;
    }

    private float getWaveEndY(int height) {
        // Dark wave top line, one amplitude above the fill level.
        return getFillLevelY(height) - waveAmplitude;
    }

    /**
     * Disabled overrides the level; at or below 0.2 the low colors are used, so 0.2 picks the low
     * gradient and 0.21 the normal one.
     */
    private LinearGradient getForegroundGradient() {
        if (disabled) {
            return disabledForegroundGradient;
        } else if (batteryLevel <= 0.2f) {
            return lowForegroundGradient;
        } else {
            return foregroundGradient;
        }
    }

    private LinearGradient getDarkForegroundGradient() {
        if (disabled) {
            return disabledDarkForegroundGradient;
        } else if (batteryLevel <= 0.2f) {
            return lowDarkForegroundGradient;
        } else {
            return darkForegroundGradient;
        }
    }

    private void createWaveBitmap(int width, int height) {
        float x = 0;
        // two sine periods, each one spanning the full width
        float maxX = 2 * (float) (2 * Math.PI);
        // 80 segments over 4π give steps of about 0.157 radians; the loop bound lets the last
        // point reach maxX.
        int segmentsCount = 80;
        float segmentSize = maxX / segmentsCount;
        Path path = new Path();
        float xPos = 0;
        while (x < maxX + segmentSize) {
            float percentage = x / (float) (2 * Math.PI);
            xPos = width * percentage;
            // Sine is negated because screen y grows downward, so positive sine values rise above
            // the baseline.
            path.lineTo(xPos, (float) (Math.sin(x) * -waveAmplitude));
            x += segmentSize;
        }
        // Closes the shape down to y equal to the amplitude at the last x and back to the left
        // edge, so the area between the curve and that line is filled.
        path.lineTo(xPos, 0);
        path.lineTo(xPos, waveAmplitude);
        path.lineTo(0, waveAmplitude);
        path.lineTo(0, 0);

        if (waveBitmap != null) {
            waveBitmap.recycle();
        }

        // The path is shifted down by one amplitude, so its crests touch y 0 and its flat bottom
        // edge sits at twice the amplitude, where the solid rectangle begins. The local canvas
        // shadows the field and draws only into waveBitmap.
        waveBitmap = Bitmap.createBitmap(width, height + waveAmplitude * 2, Bitmap.Config.ARGB_8888);
        Canvas bufferCanvas = new Canvas(waveBitmap);
        bufferCanvas.save();
        bufferCanvas.translate(0, waveAmplitude);
        bufferCanvas.drawPath(path, wavePaint);
        bufferCanvas.restore();
        //fill everything below the wave
        bufferCanvas.drawRect(0, waveAmplitude * 2, width, height + waveAmplitude * 2, wavePaint);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //keep the drawable's aspect ratio when the measured size is smaller than the drawable
        float aspect = ((float) getIdealWidth()) / getIdealHeight();
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);

        // Example: an ideal size of 100×200 gives aspect 0.5; a width of 80 gives height 160,
        // while width 300 with height 150 gives width 75.
        if (width < getIdealWidth()) {
            height = (int) (width / aspect);
        } else if (height < getIdealHeight()) {
            width = (int) (height * aspect);
        }

        setMeasuredDimension(width, height);
    }

    /**
     * AT_MOST caps the offered size at the ideal width, UNSPECIFIED uses the ideal width, and
     * EXACTLY uses the given size as is; measureHeight applies the same rule with the ideal
     * height.
     */
    private int measureWidth(int measureSpec) {
        int specSize = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case MeasureSpec.AT_MOST:
                specSize = size;
                if (specSize > getIdealWidth()) {
                    specSize = getIdealWidth();
                }
                break;
            case MeasureSpec.UNSPECIFIED:
                specSize = getIdealWidth();
                break;
            default:
                specSize = size;
                break;
        }
        return specSize;
    }

    private int getIdealWidth() {
        return batteryOutline.getMinimumWidth();
    }

    private int measureHeight(int measureSpec) {
        int specSize = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        switch (specMode) {
            case (MeasureSpec.AT_MOST):
                specSize = size;
                if (specSize > getIdealHeight()) {
                    specSize = getIdealHeight();
                }
                break;
            case (MeasureSpec.UNSPECIFIED):
                specSize = getIdealHeight();
                break;
            default:
                specSize = size;
                break;
        }
        return specSize;
    }

    private int getIdealHeight() {
        return batteryOutline.getMinimumHeight();
    }

    public void setCharging(boolean charging) {
        // XOR is true only when the state flips, so repeated calls with the same value leave a
        // running fade untouched.
        boolean changed = this.charging ^ charging;
        this.charging = charging;
        if (changed) {
            if (chargeAnimator != null && chargeAnimator.isStarted()) {
                // Cancels a running fade so that the old animator no longer writes chargingAlpha.
                chargeAnimator.cancel();
            }
            // Fades in from 0 to 255 when charging starts and out from 255 to 0 when it stops,
            // each with its own duration resource.
            chargeAnimator = ValueAnimator.ofInt(charging ? new int[] {0, 255} : new int[] {255, 0});
            chargeAnimator.setDuration(getResources().getInteger(charging ? 2131492867 : 2131492868));
            chargeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    chargingAlpha = (Integer) animation.getAnimatedValue();
                    // Each frame stores the new alpha and requests a redraw.
                    invalidate();
                }
            });
            chargeAnimator.start();
        }
    }

    public void setDisabledState(boolean disabled) {
        // A redraw is enough, since the disabled gradients already exist.
        this.disabled = disabled;
        invalidate();
    }
}
