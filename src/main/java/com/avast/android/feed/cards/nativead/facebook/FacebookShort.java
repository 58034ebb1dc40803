package com.avast.android.feed.cards.nativead.facebook;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.avast.android.feed.R;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.FacebookAd;

/**
 * Short card with media, rounded CTA corners, a cleared header background and an undecorated
 * holder.
 */
public class FacebookShort extends AbstractFacebookCard {

    private final Bundle styleExtras = new Bundle();

    public FacebookShort(CardNativeAd cardNativeAd, FacebookAd nativeAd) {
        super(cardNativeAd, nativeAd);
        // getDimension returns pixels, so the stored radius is already density-scaled.
        styleExtras.putFloat("corner.radius", mContext.getResources().getDimension(R.dimen.feed_card_cta_button_corner_radius));
    }

    @Override
    protected Bundle getStyleExtras() {
        return styleExtras;
    }

    @Override
    public boolean isShowMedia() {
        return true;
    }

    @Override
    public void injectContent(FeedItemViewHolder viewHolder, boolean resolveVariables, Activity activity) {
        // The base binding runs first, so the header background cleared afterward is what remains.
        super.injectContent(viewHolder, resolveVariables, activity);

        // The cast holds because getViewHolderClass returns this ViewHolder, a subclass of the
        // base holder.
        if (((ViewHolder) viewHolder).vHeader != null) {
            ((ViewHolder) viewHolder).vHeader.setBackground(null);
        }
    }

    @Override
    public void onDetermineLayout() {
        // 0 means no layout has been chosen yet; a layout set earlier is kept.
        if (getLayout() == 0) {
            setLayout(R.layout.feed_view_ad_charging);
        }
    }

    @Override
    public Class<? extends FeedItemViewHolder> getViewHolderClass() {
        return ViewHolder.class;
    }

    public static class ViewHolder extends AbstractFacebookCard.ViewHolder {

        public ViewHolder(View v) {
            super(v);
        }

        /**
         * Returning false opts out of the shared card decoration.
         */
        @Override
        public boolean isDecorated() {
            return false;
        }
    }
}
