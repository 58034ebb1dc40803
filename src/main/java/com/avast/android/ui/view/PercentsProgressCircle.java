package com.avast.android.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.avast.android.batterysaver.core.DensityUtils;

/**
 * This class shows circular progress drawing, and the drawing has number and percent characters.
 */
public class PercentsProgressCircle extends BaseProgressCircle {
    /**
     * Draws the progress number with a smaller "%" after it, both centred in the circle.
     */
    private final Paint textPaint = new Paint();
    private final float numberTextSize;
    private final float percentTextSize;

    public PercentsProgressCircle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentsProgressCircle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        numberTextSize = DensityUtils.dpToPx(context, 48);
        percentTextSize = DensityUtils.dpToPx(context, 24);
        initTextPaint(context);
    }

    private void initTextPaint(Context context) {
        textPaint.setAntiAlias(true);
        textPaint.setColor(getPrimaryColor());
        // The font is loaded from assets each time a view is constructed.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Bold.ttf");
        textPaint.setTypeface(typeface);
    }

    @Override
    public void setPrimaryColor(int primaryColor) {
        super.setPrimaryColor(primaryColor);
        // Keeps the text color in step with the circle's primary color.
        textPaint.setColor(primaryColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final String mainText = String.valueOf(toDisplayPercent(getPrimaryProgress()));
        final String percentText = "%";

        final int minSize = Math.min(getWidth(), getHeight());
        // Text scales with the view relative to baseSize; a view twice baseSize draws the number
        // at 96 dp.
        final float textSizeRatio = minSize / baseSize;
        final float scaledNumberTextSize = numberTextSize * textSizeRatio;
        final float scaledPercentTextSize = percentTextSize * textSizeRatio;

        // The "%" is measured at its own size first. The number size stays set afterwards, so
        // ascent and descent come from the number's metrics.
        textPaint.setTextSize(scaledPercentTextSize);
        final float percentTextWidth = textPaint.measureText(percentText);
        textPaint.setTextSize(scaledNumberTextSize);
        final float mainTextWidth = textPaint.measureText(mainText);
        // ascent() is negative. With ascent -50 and descent 12, textHeight is -38 and the baseline
        // goes 19 px below centre, which centres the glyphs vertically.
        final float textHeight = textPaint.ascent() + textPaint.descent();

        // The number and "%" are centred together as one run.
        final float textX = getWidth() / 2f - (percentTextWidth + mainTextWidth) / 2;
        final float textY = getHeight() / 2f - textHeight / 2;

        canvas.drawText(mainText, textX, textY, textPaint);
        textPaint.setTextSize(scaledPercentTextSize);
        canvas.drawText(percentText, textX + mainTextWidth, textY, textPaint);
    }

    /**
     * Capped so the view never shows 100. Values are truncated: 0.456 shows 45, and 1.0 shows 99.
     */
    private int toDisplayPercent(float percentage) {
        if (percentage > 0.99f) {
            percentage = 0.99f;
        }
        return (int) (percentage * 100);
    }
}
