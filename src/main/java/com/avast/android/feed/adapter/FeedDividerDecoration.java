package com.avast.android.feed.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.avast.android.feed.cards.FeedItemViewHolder;

/**
 * Drop-in replacement for {@link DividerItemDecoration}.
 * It enables disabling dividers between cards if needed.
 */

public class FeedDividerDecoration extends DividerItemDecoration {

    /**
     * Reused for every child so drawing allocates no Rect.
     */
    private final Rect bounds = new Rect();
    /**
     * Drawing and offsets read only this field. It must be set through setDrawable before the list
     * is laid out or drawn.
     */
    private Drawable divider;

    public FeedDividerDecoration(Context context) {
        super(context, VERTICAL);
    }


    @Override
    public void setDrawable(Drawable drawable) {
        // Null is rejected because onDraw and getItemOffsets dereference divider.
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        divider = drawable;
    }

    @Override
    public void setOrientation(int orientation) {
        // we ignore this, only vertical is supported now
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a layout manager there are no laid-out children to draw under.
        if (parent.getLayoutManager() == null) {
            return;
        }
        drawDividers(c, parent);
    }

    @SuppressLint("NewApi")
    private void drawDividers(Canvas c, RecyclerView parent) {
        // Paired with the restore below, so the padding clip does not carry over to later drawing.
        c.save();
        final int left;
        final int right;

        // With clipToPadding, dividers span only the padded width and are clipped to the padded
        // area. Otherwise they span the full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            c.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
            // A divider is drawn for every non-feed holder and for decorated feed holders, the
            // same rule getItemOffsets uses.
            if (!(holder instanceof FeedItemViewHolder) || ((FeedItemViewHolder) holder).isDecorated()) {
                parent.getDecoratedBoundsWithMargins(child, bounds);
                // Adding translationY keeps the divider attached to its child while the child is
                // animated.
                final int bottom = bounds.bottom + Math.round(ViewCompat.getTranslationY(child));
                // The divider fills the bottom strip reserved in getItemOffsets. Example: bottom
                // 500 and intrinsic height 2 give 498 to 500.
                final int top = bottom - divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
        c.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        // Undecorated feed items take the superclass offsets.
        if (holder instanceof FeedItemViewHolder && !((FeedItemViewHolder) holder).isDecorated()) {
            super.getItemOffsets(outRect, view, parent, state);
        } else {
            // Reserves the divider height below the item so the divider does not cover its
            // content.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }
    }
}
