package com.avast.android.feed.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.avast.android.batterysaver.core.DensityUtils;
import com.avast.android.feed.FeedResources;

/**
 * Fills a quarter-ellipse with the colour and draws the icon inside it. The shape sits in the
 * top-left corner, or in the top-right corner for RTL.
 */
public class IconTipDrawable extends Drawable {

    private final Drawable icon;
    private final int color;

    private boolean isRtl;

    private Paint paint;

    private int width, height;

    private Path path;
    private Rect iconBounds;


    public IconTipDrawable(int color, Context context, Drawable icon) {
        super();
        // 45dp is the intrinsic size only until bounds are set. After that, the intrinsic size
        // follows the bounds.
        width = DensityUtils.dpToPx(context, 45);
        height = DensityUtils.dpToPx(context, 45);

        this.color = color;
        this.icon = icon;
        isRtl = context.getResources().getBoolean(FeedResources.FeedIds.feed_is_rtl);

        paint = new Paint();
        paint.setColor(this.color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

    }


    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        width = bounds.width();
        height = bounds.height();

        path = new Path();

        final RectF arcBounds = new RectF();

        // LTR: the oval is centred on the top-left corner. RTL: it is centred on the top-right
        // corner. Either way the arc's radii equal the bounds.
        if (!isRtl) {
            arcBounds.set(-width, -height, width, height);
        } else {
            arcBounds.set(0, -height, width * 2, height);
        }

        // Background shape
        if (!isRtl) {
            // The path runs along the top edge, then the 0 to 90 degree arc sweeps from (width,0)
            // to (0,height), then it returns to the origin.
            path.lineTo(width, 0);
            path.arcTo(arcBounds, 0, 90);
            path.lineTo(0, 0);
        } else {
            path.lineTo(width, 0);
            path.lineTo(width, height);
            // The mirror: down the right edge, then the 90 to 180 degree arc sweeps from
            // (width,height) back to (0,0).
            path.arcTo(arcBounds, 90, 90);
        }
        path.close();

        // Position and size of icon
        if (!isRtl) {
            // Example, 45px bounds: left and top are 45*2/9 = 10, right and bottom are 45*2/3.5 =
            // 25.7, which rounds to 26.
            iconBounds = new Rect(Math.round(width * 2f / 9f), Math.round(height * 2f / 9f), Math.round(width * 2f / 3.5f), Math.round(height * 2f / 3.5f));
        } else {
            // The mirror for 45px: left is 45-25.7, which rounds to 19, and right is 45-10 = 35.
            iconBounds = new Rect(Math.round(width - width * 2f / 3.5f), Math.round(height * 2f / 9f), Math.round(width - width * 2f / 9f), Math.round(height * 2f / 3.5f));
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
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
        // The icon's bounds are set again on every draw before it is drawn.
        icon.setBounds(iconBounds);
        icon.draw(canvas);
    }
}
