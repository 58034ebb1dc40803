package com.avast.android.batterysaver.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Fills the canvas with a three-color gradient whose colors blend between a primary and a
 * secondary set by mix progress. Crop amounts stretch the gradient past the bounds.
 */
public class MixGradientDrawable extends Drawable {

    // Static variables

    private static final int COLOR_COUNT = 3;


    // Instance variables

    private final int[] mPrimaryColors = new int[COLOR_COUNT];
    private final int[] mSecondaryColors = new int[COLOR_COUNT];
    private final Paint mPaint = new Paint();

    private int mCropTop;
    private int mCropBottom;
    private float mMixProgress;
    // 0 = none, 1 = crop at bottom, 2 = crop at top
    private int mGradientGravity = 0;
    private int mVerticalStretch = 0;


    // Public methods

    @Override
    public void draw(Canvas canvas) {
        // drawPaint ignores bounds and fills the whole clip.
        canvas.drawPaint(mPaint);
    }

    /**
     * Crops are recomputed before the shader is rebuilt, because the shader reads them.
     */
    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        calculateCroppedAreas();
        updateShader();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    /**
     * Always reports opaque; alpha and color filter requests are ignored.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    public void setPrimaryColors(int topColor, int middleColor, int bottomColor) {
        if (mPrimaryColors[0] != topColor
                || mPrimaryColors[1] != middleColor
                || mPrimaryColors[2] != bottomColor) {
            mPrimaryColors[0] = topColor;
            mPrimaryColors[1] = middleColor;
            mPrimaryColors[2] = bottomColor;
            updateShader();
        }
    }

    /**
     * The array needs at least three entries; only the first three are read.
     */
    public void setPrimaryColors(int[] colors) {
        setPrimaryColors(colors[0], colors[1], colors[2]);
    }

    public void setSecondaryColors(int topColor, int middleColor, int bottomColor) {
        if (mSecondaryColors[0] != topColor
                || mSecondaryColors[1] != middleColor
                || mSecondaryColors[2] != bottomColor) {
            mSecondaryColors[0] = topColor;
            mSecondaryColors[1] = middleColor;
            mSecondaryColors[2] = bottomColor;
            updateShader();
        }
    }

    public void setSecondaryColors(int[] colors) {
        setSecondaryColors(colors[0], colors[1], colors[2]);
    }

    public void setMixProgress(float progress) {
        if (mMixProgress != progress) {
            mMixProgress = progress;
            updateShader();
        }
    }

    public float getMixProgress() {
        return mMixProgress;
    }

    public int[] getCurrentGradientColors() {
        int[] colors = new int[3];
        for (int i = 0; i < COLOR_COUNT; ++i) {
            // Progress is passed through unclamped.
            colors[i] = AnimUtils.blendColors(mSecondaryColors[i], mPrimaryColors[i], mMixProgress);
        }

        return colors;
    }

    public void setCroppedAreaBottom(int cropBottom) {
        // An explicit crop turns off stretch mode, so a later setBounds keeps this value. This
        // happens even when the crop is unchanged.
        mGradientGravity = 0;
        mVerticalStretch = 0;
        if (mCropBottom != cropBottom) {
            mCropBottom = cropBottom;
            updateShader();
        }
    }

    public void setCroppedAreaTop(int cropTop) {
        mGradientGravity = 0;
        mVerticalStretch = 0;
        if (mCropTop != cropTop) {
            mCropTop = cropTop;
            updateShader();
        }
    }

    public void setGradientStretchAndPosition(int stretch, int gravity) {
        if (stretch != mVerticalStretch
                || gravity != mGradientGravity) {
            mVerticalStretch = stretch;
            mGradientGravity = gravity;

            calculateCroppedAreas();
            updateShader();
        }
    }


    // Private methods

    private void calculateCroppedAreas() {
        Rect bounds = getBounds();

        // Without a height or with stretch or gravity at 0, the existing crops stay. Example:
        // stretch 500, height 300, gravity 1 gives a bottom crop of 200 and a top crop of 0. If
        // stretch does not exceed height, the crop is 0.
        if (bounds.height() > 0
                && mVerticalStretch != 0
                && mGradientGravity != 0) {
            final int croppedArea = mVerticalStretch > bounds.height()
                    ? mVerticalStretch - bounds.height()
                    : 0;

            switch (mGradientGravity) {
                case 1:
                    mCropBottom = croppedArea;
                    mCropTop = 0;
                    break;

                case 2:
                    mCropTop = croppedArea;
                    mCropBottom = 0;
                    break;

                // Any other gravity leaves both crops as they were.
                default:
                    break;
            }
        }
    }

    private void updateShader() {
        Rect bounds = getBounds();
        int[] colors = getCurrentGradientColors();

        // colors[0] sits at the top-right point, extended up by mCropTop, and the last
        // color at the bottom-left point, extended down by mCropBottom. Null positions space the stops
        // evenly, and CLAMP repeats the end colors.
        LinearGradient shader = new LinearGradient(bounds.right,
                                                   bounds.top - mCropTop,
                                                   bounds.left,
                                                   bounds.bottom + mCropBottom,
                                                   colors,
                                                   null,  // positions
                                                   Shader.TileMode.CLAMP);

        mPaint.setShader(shader);
        invalidateSelf();
    }
}
