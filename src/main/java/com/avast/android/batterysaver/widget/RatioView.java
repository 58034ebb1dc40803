package com.avast.android.batterysaver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;

import com.avast.android.batterysaver.R;

/**
 * A horizontal bar split at ratio into a left and a right color, with each label centered over its
 * part.
 */
public class RatioView extends View {

    private final int leftColor;

    private final int rightColor;

    private final int disabledColor;

    private final int textColor;

    private final float cornerRadius;

    private final float textSize;

    private final float labelPaddingHorizontal;

    private final float labelPaddingVertical;

    private float ratio = 0;

    private String leftLabel;

    private String rightLabel;

    /**
     * Paint object used to render text.
     */
    private final Paint textPaint;

    /**
     * Paint object used to render bars.
     */
    private final Paint barPaint;

    private final Paint clearPaint;

    public RatioView(final Context context) {
        this(context, null);
    }

    public RatioView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.barPaint = new Paint();
        this.clearPaint = new Paint();

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RatioView, defStyle, 0);

        this.leftColor = ta.getColor(R.styleable.RatioView_leftColor, Color.GREEN);
        this.rightColor = ta.getColor(R.styleable.RatioView_rightColor, Color.RED);
        this.disabledColor = ta.getColor(R.styleable.RatioView_disabledColor, Color.GRAY);
        this.textColor = ta.getColor(R.styleable.RatioView_textColor, Color.WHITE);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Dip defaults are converted to pixels; at density 2 they become a 8px radius, 24px text,
        // 32px and 20px padding.
        int defCornerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);
        int defTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, dm);
        int defHorizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
        int defVerticalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);

        this.cornerRadius = (float) ta.getDimensionPixelSize(R.styleable.RatioView_cornerRadius, defCornerRadius);
        this.textSize = (float) ta.getDimensionPixelSize(R.styleable.RatioView_textSize, defTextSize);
        this.labelPaddingHorizontal = (float) ta.getDimensionPixelSize(R.styleable.RatioView_labelPaddingHorizontal,
                defHorizontalPadding);
        this.labelPaddingVertical = (float) ta.getDimensionPixelSize(R.styleable.RatioView_labelPaddingVertical,
                defVerticalPadding);

        // Recycling comes after the last read, since a TypedArray may not be used after it is
        // returned.
        ta.recycle();

        // init all paints
        initPaints();

        invalidate();
    }

    private void initPaints() {

        // initialize the Paint object we will use to render our bars
        barPaint.setStyle(Paint.Style.FILL);

        // initialize the Paint object we will use clear an area of the bar
        clearPaint.setStyle(Paint.Style.FILL);

        // initialize the Paint object we will use to render text
        textPaint.setStyle(Paint.Style.FILL);


        barPaint.setColor(leftColor);
        textPaint.setColor(textColor);
        clearPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSize);

        // DST_OVER only paints under pixels that are still transparent, so the bars fill the
        // rounded area wiped by clearPaint and leave whatever already sits outside its corners.
        barPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

    }

    /**
     * Sets the required ratio between left and right part of the bar.
     *
     * @param ratio 0-1; left part in ratio to the right part
     */
    public void setRatio(final float ratio) {
        // Values outside 0..1, including NaN (which compare above 1), are ignored and the previous
        // ratio stays.
        if (Float.compare(ratio, 0) >= 0 && Float.compare(ratio, 1) <= 0) {
            this.ratio = ratio;
            invalidate();
        }
    }

    public void setLeftLabel(final String label) {
        this.leftLabel = label;
        // A label changes the measured width, so a new layout pass is needed, not just a redraw.
        requestLayout();
    }

    public void setRightLabel(final String label) {
        this.rightLabel = label;
        requestLayout();
    }

    public void setLabels(final Pair<String, String> labels) {
        // Either label may be null, which reserves no room for it, but the pair itself is
        // dereferenced.
        this.leftLabel = labels.first;
        this.rightLabel = labels.second;
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float split = drawBars(canvas);
        drawLabels(canvas, split);
    }

    private float drawBars(Canvas canvas) {

        // Worked example: width 300, left label 80, right label 60 gives barWidth 160; ratio 0.5
        // then puts the split at 80 + 80 = 160. barWidth goes negative if the view was measured
        // narrower than its labels.
        int barWidth = getMeasuredWidth() - measureLabelWidth(leftLabel) - measureLabelWidth(rightLabel);
        float split = measureLabelWidth(leftLabel) + barWidth * ratio;
        float r = cornerRadius;

        // The clear has to come before the bars, because DST_OVER draws only where this call left
        // transparency.
        canvas.drawRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()), r, r, clearPaint);

        // When disabled, the whole bar is one color, but the split is still returned so the labels
        // keep their positions.
        if (isEnabled()) {
            barPaint.setColor(leftColor);
            canvas.drawRect(0, 0, split, getMeasuredHeight(), barPaint);

            barPaint.setColor(rightColor);
            canvas.drawRect(split, 0, getMeasuredWidth(), getMeasuredHeight(), barPaint);
        } else {
            barPaint.setColor(disabledColor);
            canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), barPaint);
        }

        return split;
    }

    private void drawLabels(Canvas canvas, float split) {

        // draw the labels
        if (leftLabel != null) {
            // The label is centered horizontally in 0..split. Its baseline sits half of (text size
            // minus descent) below the middle, which roughly centers the glyphs vertically.
            canvas.drawText(
                    leftLabel,
                    split / 2 - textPaint.measureText(leftLabel) / 2,
                    getMeasuredHeight() / 2 + (textPaint.getTextSize() - textPaint.descent()) / 2,
                    textPaint);
        }

        if (rightLabel != null) {
            canvas.drawText(
                    rightLabel,
                    split + (getMeasuredWidth() - split) / 2 - textPaint.measureText(rightLabel) / 2,
                    getMeasuredHeight() / 2 + (textPaint.getTextSize() - textPaint.descent()) / 2,
                    textPaint);
        }
    }

    private int measureLabelWidth(String text) {
        // This is the text width plus horizontal padding on both sides; a null label takes no
        // width.
        return text == null ? 0 : (int) (2 * labelPaddingHorizontal + textPaint.measureText(text));
    }

    private int getLabelHeight() {
        return (int) (2 * labelPaddingVertical + textPaint.getTextSize());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // This replaces whatever size super.onMeasure chose.
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    private int measureWidth(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // calculate minimal size of a bar so that the labels have room
        result = measureLabelWidth(leftLabel) + measureLabelWidth(rightLabel);

        // UNSPECIFIED keeps the label-based width. EXACTLY takes the parent's size even when that
        // is smaller than the labels need.
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                break;
            case MeasureSpec.AT_MOST:
                // Respect AT_MOST value if that was what is called for by measureSpec
                result = Math.min(result, specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            default:
                result = specSize;
        }
        return result;
    }

    private int measureHeight(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // calculate minimal size of a bar so that the labels have room
        result = getLabelHeight();

        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                break;
            case MeasureSpec.AT_MOST:
                // Respect AT_MOST value if that was what is called for by measureSpec
                result = Math.min(result, specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            default:
                result = specSize;
        }
        return result;
    }
}
