package com.avast.android.batterysaver.core;

import android.support.v7.graphics.drawable.DrawableWrapper;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Draws a rounded-rect shadow from four corner rings and four edge strips around the wrapped
 * content. The content is inset by the max shadow size: once that size at the sides, 1.5 times it
 * at top and bottom.
 */
public class RoundRectShadowDrawable extends DrawableWrapper {

    // Constants

    private static final float SHADOW_MULTIPLIER = 1.5f;

    /**
     * (1 - COS_45) * radius, about 0.293 * radius, is the gap at 45 degrees between a rounded
     * corner and a square one.
     */
    static final double COS_45 = Math.cos(Math.toRadians(45));


    // Instance variables

    private final int startColor;
    private final int midColor;
    private final int endColor;
    private Path path;
    private float rotation;
    private boolean dirtyBounds = true;
    private boolean addPaddingForCorners = true;
    private boolean shadowSizeClamped = false;

    /**
     * The radius of the corner of the shadowed content
     */
    float cornerRadius;

    /**
     * The maximum shadow size
     */
    float shadowMaxSize;

    /**
     * The shadow size assigned by the user
     */
    float rawShadowSize;
    /**
     * The maximum shadow size assigned by the user.
     */
    float rawMaxShadowSize;
    /**
     * The multiplied size of the shadow
     */
    float insetShadow;
    final Paint cornerPaint;
    final Paint edgePaint;
    final RectF contentBounds;


    // Constructors

    public RoundRectShadowDrawable(Context context, Drawable contentDrawable, float radius,
                                   float shadowSize, float maxShadowSize) {
        super(contentDrawable);

        startColor = ColorResources.getColor(context, R.color.ui_design_fab_shadow_start_color);
        midColor = ColorResources.getColor(context, R.color.ui_design_fab_shadow_mid_color);
        endColor = ColorResources.getColor(context, R.color.ui_design_fab_shadow_end_color);

        cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);

        cornerRadius = Math.round(radius);
        contentBounds = new RectF();
        edgePaint = new Paint(cornerPaint);
        // The edge paint copies the corner flags, then drops anti-aliasing for the edge strips
        // only.
        edgePaint.setAntiAlias(false);

        setShadowSize(shadowSize, maxShadowSize);
    }


    // Private methods

    /**
     * Casts the value to an even integer.
     */
    private static int toEvenInt(float value) {
        // Odd results lose one: 5.4 rounds to 5 and gives 4, while 6.6 rounds to 7 and gives 6.
        int i = Math.round(value);
        return i % 2 == 1 ? i - 1 : i;
    }


    // Public methods

    public void setAddPaddingForCorners(boolean addPaddingForCorners) {
        this.addPaddingForCorners = addPaddingForCorners;
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        super.setAlpha(alpha);
        cornerPaint.setAlpha(alpha);
        edgePaint.setAlpha(alpha);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        dirtyBounds = true;
    }

    void setShadowSize(float shadowSize, float maxShadowSize) {
        // The check runs before rounding, so -0.4 throws even though it would round to 0.
        if (shadowSize < 0 || maxShadowSize < 0) {
            throw new IllegalArgumentException("invalid shadow size");
        }
        shadowSize = toEvenInt(shadowSize);
        maxShadowSize = toEvenInt(maxShadowSize);
        if (shadowSize > maxShadowSize) {
            if (!shadowSizeClamped) {
                shadowSizeClamped = true;
            }
            shadowSize = maxShadowSize;
        }
        // Returns when nothing changed after rounding and clamping, so nothing is invalidated.
        // Both raw sizes start at 0.
        if (rawShadowSize == shadowSize && rawMaxShadowSize == maxShadowSize) {
            return;
        }
        rawShadowSize = shadowSize;
        rawMaxShadowSize = maxShadowSize;
        // Example: shadow 4 gives insetShadow 6.
        insetShadow = Math.round(shadowSize * SHADOW_MULTIPLIER);
        shadowMaxSize = maxShadowSize;
        dirtyBounds = true;
        invalidateSelf();
    }

    @Override
    public boolean getPadding(Rect padding) {
        // Padding uses only the max size, so it stays fixed while the current shadow size changes.
        // Example: max 4, radius 10 with corner padding gives vertical 6 + 2.93, rounded up to 9,
        // and horizontal 4 + 2.93, rounded up to 7.
        int vOffset = (int) Math.ceil(calculateVerticalPadding(rawMaxShadowSize, cornerRadius,
                addPaddingForCorners));
        int hOffset = (int) Math.ceil(calculateHorizontalPadding(rawMaxShadowSize, cornerRadius,
                addPaddingForCorners));
        padding.set(hOffset, vOffset, hOffset, vOffset);
        return true;
    }

    public static float calculateVerticalPadding(float maxShadowSize, float cornerRadius,
                                                 boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius);
        } else {
            return maxShadowSize * SHADOW_MULTIPLIER;
        }
    }

    public static float calculateHorizontalPadding(float maxShadowSize, float cornerRadius,
                                                   boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize + (1 - COS_45) * cornerRadius);
        } else {
            return maxShadowSize;
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void draw(Canvas canvas) {
        // Bounds and shaders are rebuilt lazily here after onBoundsChange or setShadowSize marks
        // them dirty.
        if (dirtyBounds) {
            updateContentBounds(getBounds());
            dirtyBounds = false;
        }

        drawShadow(canvas);

        // The shadow is drawn first so the content paints over it.
        super.draw(canvas);
    }

    /**
     * Draws the rounded rectangle shadow around the content bounds.
     */
    private void drawShadow(Canvas canvas) {
        final int rotateSaved = canvas.save();
        canvas.rotate(rotation, contentBounds.centerX(), contentBounds.centerY());

        final float edgeShadowTop = -cornerRadius - insetShadow;
        final float inset = cornerRadius;
        // Edge strips are drawn only where the content is longer than two corner radii.
        final boolean drawHorizontalEdges = contentBounds.width() - 2 * inset > 0;
        final boolean drawVerticalEdges = contentBounds.height() - 2 * inset > 0;

        // Example: shadow 4 gives offsets of 3 at the top, 2 at the sides and 0 at the bottom.
        // Each scale is r / (offset + r), so the bottom corners stay at full size and the top
        // corners shrink the most.
        final float shadowOffsetTop = rawShadowSize - rawShadowSize * 0.25f;
        final float shadowOffsetHorizontal = rawShadowSize - rawShadowSize * 0.5f;
        final float shadowOffsetBottom = rawShadowSize - rawShadowSize * 1.0f;

        final float cornerScaleHorizontal = inset / (shadowOffsetHorizontal + inset);
        final float cornerScaleTop = inset / (shadowOffsetTop + inset);
        final float cornerScaleBottom = inset / (inset + shadowOffsetBottom);

        // Top left corner.
        final int topLeftSaved = canvas.save();
        canvas.translate(contentBounds.left + inset, contentBounds.top + inset);
        canvas.scale(cornerScaleHorizontal, cornerScaleTop);
        canvas.drawPath(path, cornerPaint);

        if (drawHorizontalEdges) {
            // Undoes the horizontal scale so the strip spans the true content width, but keeps the
            // vertical scale so its depth matches the corner.
            canvas.scale(1 / cornerScaleHorizontal, 1f);
            canvas.drawRect(0, edgeShadowTop,
                    contentBounds.width() - 2 * inset, -cornerRadius,
                    edgePaint);
        }
        canvas.restoreToCount(topLeftSaved);

        // Bottom right corner.
        final int bottomRightSaved = canvas.save();
        canvas.translate(contentBounds.right - inset, contentBounds.bottom - inset);
        canvas.scale(cornerScaleHorizontal, cornerScaleBottom);
        canvas.rotate(180f);
        canvas.drawPath(path, cornerPaint);
        if (drawHorizontalEdges) {
            canvas.scale(1 / cornerScaleHorizontal, 1f);
            // This strip reaches insetShadow past the corner's inner edge toward the content,
            // unlike the other three.
            canvas.drawRect(0, edgeShadowTop,
                    contentBounds.width() - 2 * inset, -cornerRadius + insetShadow, edgePaint);
        }
        canvas.restoreToCount(bottomRightSaved);

        // Bottom left corner.
        final int bottomLeftSaved = canvas.save();
        canvas.translate(contentBounds.left + inset, contentBounds.bottom - inset);
        canvas.scale(cornerScaleHorizontal, cornerScaleBottom);
        canvas.rotate(270f);
        canvas.drawPath(path, cornerPaint);
        if (drawVerticalEdges) {
            canvas.scale(1 / cornerScaleBottom, 1f);
            canvas.drawRect(0, edgeShadowTop,
                    contentBounds.height() - 2 * inset,
                    -cornerRadius,
                    edgePaint);
        }
        canvas.restoreToCount(bottomLeftSaved);

        // Top right corner.
        final int topRightSaved = canvas.save();
        canvas.translate(contentBounds.right - inset, contentBounds.top + inset);
        canvas.scale(cornerScaleHorizontal, cornerScaleTop);
        canvas.rotate(90f);
        canvas.drawPath(path, cornerPaint);
        if (drawVerticalEdges) {
            canvas.scale(1 / cornerScaleTop, 1f);
            canvas.drawRect(0, edgeShadowTop,
                    contentBounds.height() - 2 * inset,
                    -cornerRadius,
                    edgePaint);
        }
        canvas.restoreToCount(topRightSaved);

        canvas.restoreToCount(rotateSaved);
    }

    /**
     * Builds one quarter ring, centered at the origin, between radius r and r + insetShadow. The
     * other corners reuse it rotated.
     */
    private void buildComponents() {
        final RectF innerBounds = new RectF(-cornerRadius, -cornerRadius, cornerRadius, cornerRadius);
        final RectF outerBounds = new RectF(innerBounds);
        outerBounds.inset(-insetShadow, -insetShadow);

        if (path == null) {
            path = new Path();
        } else {
            path.reset();
        }
        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo(-cornerRadius, 0f);
        path.rLineTo(-insetShadow, 0f);
        // outer arc
        path.arcTo(outerBounds, 180f, 90f, false);
        // inner arc
        path.arcTo(innerBounds, 270f, -90f, false);
        path.close();

        float shadowRadius = -outerBounds.top;
        // When r and insetShadow are both 0, the corner shader is left as it was. Example: r 10
        // and inset 6 place the start color at 0.625 and the mid color at 0.8125, with transparent
        // at the center.
        if (shadowRadius > 0f) {
            float startRatio = cornerRadius / shadowRadius;
            cornerPaint.setShader(
                    new RadialGradient(0f, 0f, shadowRadius,
                            new int[]{0, startColor, midColor, endColor},
                            new float[]{0.0f, startRatio, startRatio + ((1 - startRatio) / 2f), 1.0f},
                            Shader.TileMode.CLAMP));
        }
        // Uses the same start, mid and end colors over the same span as the corner ring, so the
        // strips meet the corners.
        edgePaint.setShader(new LinearGradient(0f, innerBounds.top, 0f, outerBounds.top,
                new int[]{startColor, midColor, endColor},
                new float[]{0f, .5f, 1f}, Shader.TileMode.CLAMP));
        edgePaint.setAntiAlias(false);
    }

    private void updateContentBounds(Rect bounds) {
        final float verticalOffset = rawMaxShadowSize * SHADOW_MULTIPLIER;

        contentBounds.set(bounds.left + rawMaxShadowSize, bounds.top + verticalOffset,
                bounds.right - rawMaxShadowSize, bounds.bottom - verticalOffset);
        // The float content bounds are truncated to ints for the wrapped drawable.
        getWrappedDrawable().setBounds((int) contentBounds.left,
                (int) contentBounds.top,
                (int) contentBounds.right,
                (int) contentBounds.bottom);

        buildComponents();
    }

    public void setShadowSize(float size) {
        // Keeps the current max; a larger size is clamped to it.
        setShadowSize(size, rawMaxShadowSize);
    }

    public float getShadowSize() {
        return rawShadowSize;
    }
}
