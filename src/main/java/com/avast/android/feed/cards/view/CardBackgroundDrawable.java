package com.avast.android.feed.cards.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.avast.android.batterysaver.core.DensityUtils;
import com.avast.android.feed.FeedResources;

/**
 * Draws only a hairline strip, 1dp high, in the light feed grey along the top edge of its bounds.
 */
public class CardBackgroundDrawable extends Drawable {

    private final Paint paint;
    private final Rect bounds;
    private final int height;

    public CardBackgroundDrawable(Context context) {
        paint = new Paint();
        bounds = new Rect();
        height = DensityUtils.dpToPx(context, 1);
        paint.setColor(context.getResources().getColor(FeedResources.color.feed_grey_light));
    }

    @Override
    protected void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // Only the top height pixels of the new bounds are kept. The rest stays undrawn, which is
        // why getOpacity reports TRANSLUCENT.
        bounds.set(rect.left, rect.top, rect.right, rect.top + height);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(bounds, paint);
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
