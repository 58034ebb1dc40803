package com.avast.android.feed.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.avast.android.batterysaver.core.DensityUtils;
import com.avast.android.feed.FeedResources;

/**
 * Draws a coloured four-sided bubble. Only its diagonal edge is outlined in black with a shadow.
 */
public class BubbleTipDrawable extends Drawable {

    private final int color;
    private final Context context;

    private boolean arrowOnLeft = true;
    private boolean isRtl;

    private Paint fillPaint;
    private Paint strokePaint;
    private int bubbleWidth, bubbleHeight;

    private Path fillPath;
    private Path strokePath;

    private int strokeWidth;

    public BubbleTipDrawable(int color, Context context, boolean arrowOnStart) {
        super();
        // These are initial sizes. onBoundsChange replaces them.
        bubbleWidth = DensityUtils.dpToPx(context, 90);
        bubbleHeight = DensityUtils.dpToPx(context, 72);

        this.color = color;
        isRtl = context.getResources().getBoolean(FeedResources.FeedIds.feed_is_rtl);
        this.context = context;

        // The result is true when isRtl differs from arrowOnStart. In LTR the start is the left
        // side; in RTL it is the right side.
        arrowOnLeft = (isRtl == arrowOnStart) ? false : true;
        strokeWidth = DensityUtils.dpToPx(this.context, 1);


        fillPaint = new Paint();
        fillPaint.setColor(this.color);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        strokePaint = new Paint();
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setShadowLayer(DensityUtils.dpToPx(this.context, strokeWidth), 0, 0, Color.BLACK);

        fillPath = new Path();
        strokePath = new Path();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // One stroke width is held back from the bounds to leave room for the outline, which is
        // offset outward.
        bubbleWidth = bounds.width() - strokeWidth;
        bubbleHeight = bounds.height() - strokeWidth;

        fillPath = new Path();
        strokePath = new Path();

        // Left arrow: the path runs from the top-right corner to the bottom-left, up the left edge
        // to 27dp, then across to 33dp on the top edge.
        if (arrowOnLeft) {
            fillPath.moveTo(bubbleWidth, 0);
            fillPath.lineTo(0, bubbleHeight);
            fillPath.lineTo(0, DensityUtils.dpToPx(context, 27));
            fillPath.lineTo(DensityUtils.dpToPx(context, 33), 0);
            fillPath.close();


            // Only the long diagonal is stroked, shifted one stroke width up and left of the fill
            // edge.
            strokePath.moveTo(bubbleWidth, -strokeWidth);
            strokePath.lineTo(-strokeWidth, bubbleHeight);
        } else {
            // Mirror of the left arrow, anchored on the full bounds width at the right edge.
            fillPath.moveTo(strokeWidth, 0);
            fillPath.lineTo(bounds.width(), bubbleHeight);
            fillPath.lineTo(bounds.width(), DensityUtils.dpToPx(context, 27));
            fillPath.lineTo(bounds.width() - DensityUtils.dpToPx(context, 33), 0);
            fillPath.close();

            strokePath.moveTo(strokeWidth, -strokeWidth);
            strokePath.lineTo(bounds.width() + strokeWidth, bubbleHeight);
        }
    }

    /**
     * Alpha and colour filters have no effect on drawing.
     */
    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void draw(Canvas canvas) {
        // The stroke is drawn first, so the fill covers its inner half and the shadowed line shows
        // along the diagonal only.
        canvas.drawPath(strokePath, strokePaint);
        canvas.drawPath(fillPath, fillPaint);
    }
}
