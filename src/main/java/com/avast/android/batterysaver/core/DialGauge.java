package com.avast.android.batterysaver.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Holds the geometry and paints of a circular gauge. Centre and radius come from the canvas passed
 * to setCanvas, which must be called before any arc is drawn.
 */
public class DialGauge {
    private RectF arcBounds = new RectF();
    private float centerX;
    private float centerY;
    private float radius;
    private Canvas canvas;

    private boolean shadowEnabled = true;
    private boolean finished = false;

    // drawing parameters
    private Paint guidePaint;
    private final Paint outerShadowPaint;
    private Paint outerPaint;
    private Paint outerCopyPaint;
    private Paint innerPaint;
    private Paint innerCopyPaint;
    private Paint outerButtPaint;

    private final int innerCircleColor;
    private final float innerCircleWidthMultiplier;
    private int progressSteps;
    private int outerCircleWidth;
    private int outerCircleColor;

    public DialGauge(Context context, AttributeSet attrs) {
        final int guideColor = getResources( context ).getColor(GaugeResources.Colors.dgauge_guide_circle_color);
        final int guideWidth = getResources( context ).getDimensionPixelOffset(GaugeResources.Dimensions.dgauge_guide_circle_width);
        outerCircleWidth = getResources( context ).getDimensionPixelSize(GaugeResources.Dimensions.dgauge_outer_circle_width);
        outerCircleColor = getResources( context ).getColor(GaugeResources.Colors.dgauge_outer_circle_color);
        innerCircleColor = getResources( context ).getColor(GaugeResources.Colors.dgauge_inner_circle_color);
        // With base and parent base of 1, getFraction returns the resource fraction as a plain
        // multiplier for the outer stroke width.
        innerCircleWidthMultiplier = getResources( context ).getFraction(GaugeResources.Integers.dgauge_inner_circle_width_multiply, 1, 1);

        guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setStrokeWidth(guideWidth);
        guidePaint.setColor(guideColor);

        outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerPaint.setStyle(Paint.Style.STROKE);
        outerPaint.setStrokeWidth(outerCircleWidth);
        outerPaint.setColor(outerCircleColor);
        outerPaint.setStrokeCap(Paint.Cap.ROUND);

        outerShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerShadowPaint.setStyle(Paint.Style.STROKE);
        // The shadow stroke is 40% wider than the outer stroke, e.g. a 20 px outer stroke gives a
        // 28 px shadow.
        outerShadowPaint.setStrokeWidth(outerCircleWidth * 1.4f);
        outerShadowPaint.setColor(getResources( context ).getColor(GaugeResources.Colors.dgauge_outer_circle_shadow));
        outerShadowPaint.setStrokeCap(Paint.Cap.ROUND);

        // Starts with every setting of outerPaint; later colour changes are applied to each paint
        // separately.
        outerCopyPaint = new Paint(outerPaint);

        innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setStrokeWidth(outerCircleWidth * innerCircleWidthMultiplier);
        innerPaint.setColor(getInnerColor());
        innerPaint.setStrokeCap(Paint.Cap.BUTT);

        innerCopyPaint = new Paint(innerPaint);

        outerButtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outerButtPaint.setStyle(Paint.Style.STROKE);
        outerButtPaint.setColor(outerCircleColor);
        outerButtPaint.setStrokeCap(Paint.Cap.BUTT);
    }

    public void setCanvas(Canvas canvas) {
        this.canvas = canvas;
        // Width drives centre X, radius and the size-dependent strokes; height only sets centre Y.
        updateSize(this.canvas.getWidth());
        this.centerY = this.canvas.getHeight() / 2f;
    }

    public void updateSize(int newWidth) {
        this.centerX = newWidth / 2f;
        // Leaves one and a half outer stroke widths on each side: width 300 with a 20 px stroke
        // gives radius (300 - 60) / 2 = 120.
        this.radius = (newWidth - outerCircleWidth * 3) / 2f;
        
        // update values which depend on size
        innerCopyPaint.setStrokeWidth(getGapWidth());
        outerButtPaint.setStrokeWidth(getOuterStrokeWidth());
    }

    public Canvas getCanvas() {
        return canvas;
    }

    public void setCircleColor(int value) {
        outerPaint.setColor(value);
        outerCopyPaint.setColor(value);
        // The inner paint always keeps the resource inner colour; only its copy takes the new
        // value.
        innerPaint.setColor(getInnerColor());
        innerCopyPaint.setColor(value);
    }

    public void resetColors() {
        outerPaint.setColor(outerCircleColor);
        outerCopyPaint.setColor(outerCircleColor);
        innerPaint.setColor(getInnerColor());
        innerCopyPaint.setColor(getInnerColor());
    }

    /**
     * valueOffset is the arc radius; the bounds square is centred on (centerX, centerY).
     */
    public void setArcRadius(float valueOffset) {
        updateArcBounds(valueOffset, 0f);
    }

    public void drawArc(Paint p, float startProgress, float endProgress) {
        drawArcWithShadow(p, startProgress, endProgress, 0f, 0f);
    }

    /**
     * Progress values become degrees starting at the bottom (90° on the canvas) and running
     * clockwise. Shadows are in degrees and are drawn at half alpha at each end. The paint's alpha
     * is restored afterwards.
     */
    public void drawArcWithShadow(Paint p, float startProgress, float sweepProgress,
                                  float startShadow, float endShadow) {
        // progress values are fractions of the full circle
        float startProgressDegrees = 360f * startProgress;
        float sweepProgressDegrees = 360f * sweepProgress;

        // After updateAnimation switches shadows off, every arc is drawn at full alpha without
        // faded ends.
        if(!shadowEnabled) {
            startShadow = 0;
            endShadow = 0;
        }
        if(startShadow > 0 || endShadow > 0) {
            int oldAlpha = p.getAlpha();
            p.setAlpha(oldAlpha / 2);
            if(startShadow > 0) {
                canvas.drawArc(arcBounds, 90 + startProgressDegrees, startShadow, false, p);
            }
            if(endShadow > 0) {
                canvas.drawArc(arcBounds, startProgressDegrees + sweepProgressDegrees + 90 - endShadow, endShadow, false, p);
            }
            p.setAlpha(oldAlpha);
        }
        // The main arc is skipped when the end shadow uses up the whole sweep, e.g. sweepProgress
        // 0.25 (90°) with endShadow 90.
        if(sweepProgressDegrees - endShadow > 0) {
            canvas.drawArc(arcBounds, 90 + startProgressDegrees + startShadow,
                    sweepProgressDegrees - endShadow - startShadow, false, p);
        }
    }



    public float getRadius() {
        return radius;
    }

    public float getInnerRadius() {
        // 84% of the radius: radius 120 gives 100.8.
        return radius * 0.84f;
    }

    public float getOuterRadius() {
        // With radius 120, a 20 px outer stroke and a gap of 14.2, this is 120 - 10 - 7.1 = 102.9.
        return getRadius() - outerCircleWidth / 2f - getGapWidth() / 2f;
    }

    public float getInnerCircleWidth() {
        return (outerCircleWidth * innerCircleWidthMultiplier);
    }

    public float getGapWidth() {
        // Radius 120, outer stroke 20 and multiplier 0.5 (inner width 10) give 120 - 100.8 - 10 +
        // 5 = 14.2.
        return getRadius() - getInnerRadius() - outerCircleWidth / 2f + getInnerCircleWidth() / 2f;
    }

    public float getOuterCircleWidth() {
        return outerCircleWidth;
    }

    public float getOuterStrokeWidth() {
        // Widens the outer stroke over the gap: 20 + 14.2 = 34.2.
        return getOuterCircleWidth() + getGapWidth();
    }

    public float getShadowOffset() {
        return getInnerRadius() - getInnerCircleWidth() / 2f + getOuterStrokeWidth() / 2f;
    }

    public float getCenterY() {
        return centerY;
    }

    public float getCenterX() {
        return centerX;
    }

    private RectF updateArcBounds(float valueOffset, float widthOffset) {
        arcBounds.set(centerX - valueOffset,
                centerY + widthOffset - valueOffset,
                centerX + valueOffset,
                centerY + widthOffset + valueOffset);
        return arcBounds;
    }

    public Rect getBoundingRect() {
        int cX = (int) getCenterX();
        int cY = (int) getCenterY();
        // half the side of the square inscribed in the inner circle
        int box = (int) Math.sqrt(Math.pow(getInnerRadius() - getInnerCircleWidth() / 2f, 2) / 2);
        return new Rect(cX - box, cY - box, cX + box, cY + box);
    }

    public Paint getGuidePaint() {
        return guidePaint;
    }

    public Paint getOuterShadowPaint() {
        return outerShadowPaint;
    }

    public Paint getInnerPaint() {
        return innerPaint;
    }

    public Paint getInnerCopyPaint() {
        return innerCopyPaint;
    }

    public Paint getOuterPaint() {
        return outerPaint;
    }

    public Paint getOuterCopyPaint() {
        return outerCopyPaint;
    }

    public Paint getOuterButtPaint() {
        return outerButtPaint;
    }

    private Resources getResources( Context pContext ) {
        return pContext.getResources();
    }

    private int getInnerColor() {
        return innerCircleColor;
    }

    /**
     * Counts short frame intervals and turns off arc shadows once the threshold is reached.
     */
    public void updateAnimation(long elapsedUptimeStep) {

        if(elapsedUptimeStep < 30) {
            progressSteps++;
            if (progressSteps > 100) {
                finished = true;
            }
        }

        if(finished) {
            if(elapsedUptimeStep > 50) {
                progressSteps--;
                if (progressSteps < 0) {
                    finished = true;
                }
            }
        }

        if(finished && shadowEnabled) {
            this.shadowEnabled = false;
        }
    }

    public boolean isFinished() {
        return finished;
    }
}
