package com.avast.android.feed.cards.nativead;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.feed.FeedResources;

import java.lang.ref.WeakReference;

/**
 * One-shot listener on the title. It indents the title past the icon, and also indents the body
 * text and advertiser name when the title is short.
 */
public class IconAdTitleOnLayoutChangeListener implements View.OnLayoutChangeListener {

    /**
     * Held weakly so a pending listener does not keep a recycled holder from being collected.
     */
    private final WeakReference<FeedItemViewHolder> holderRef;

    public IconAdTitleOnLayoutChangeListener(FeedItemViewHolder holder) {
        holderRef = new WeakReference<>(holder);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first because the padding set below lays the title out again, which would
        // otherwise call back here each time.
        v.removeOnLayoutChangeListener(this);

        final FeedItemViewHolder holder = holderRef.get();
        if (holder != null) {
            final Context context = v.getContext();
            Resources resources = context.getResources();

            final int vIconHeight = resources.getDimensionPixelSize(FeedResources.Dimens.feed_card_icon_height);
            final int vIconWidth = resources.getDimensionPixelSize(FeedResources.Dimens.feed_card_icon_width);
            final int margin = resources.getDimensionPixelSize(FeedResources.Dimens.feed_content_margin_horizontal);

            // Indent goes on the right in RTL and on the left otherwise, e.g. icon width 48px plus
            // margin 16px gives 64px.
            if (resources.getBoolean(FeedResources.FeedIds.feed_is_rtl)) {
                holder.vTitle.setPadding(0, 0, vIconWidth + margin, 0);
            } else {
                holder.vTitle.setPadding(vIconWidth + margin, 0, 0, 0);
            }

            // only if the title ends above the bottom of the icon
            if (bottom < vIconHeight) {
                if (resources.getBoolean(FeedResources.FeedIds.feed_is_rtl)) {
                    holder.vText.setPadding(0, 0, vIconWidth + margin, 0);
                    // Not every layout has an advertiser name view.
                    if (holder.vAdvertiserName != null) {
                        holder.vAdvertiserName.setPadding(0, 0, vIconWidth + margin, 0);
                    }
                } else {
                    holder.vText.setPadding(vIconWidth + margin, 0, 0, 0);
                    if (holder.vAdvertiserName != null) {
                        holder.vAdvertiserName.setPadding(vIconWidth + margin, 0, 0, 0);
                    }
                }
            }
        }


    }
}
