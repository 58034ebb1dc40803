package com.avast.android.feed.cards.nativead.mopub;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.avast.android.feed.FeedResources;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.MoPubAd;

/**
 * Charging card with media, a rounded CTA button, and a header without a background.
 */
public class MoPubShort extends AbstractMoPubCard {

    /**
     * This is populated after super() returns, so the base constructor must not read
     * getStyleExtras(). No AdChoices gravity is set, so the default TOP applies.
     */
    private final Bundle styleExtras = new Bundle();

    public MoPubShort(CardNativeAd cardNativeAd, MoPubAd ad) {
        super(cardNativeAd, ad);

        // add a corner radius to cta button
        styleExtras.putFloat("corner.radius", mContext.getResources().getDimension(FeedResources.dimen.feed_card_cta_button_corner_radius));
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
    public void onDetermineLayout() {
        if (getLayout() == 0) {
            mLayout = FeedResources.layout.feed_view_ad_charging;
        }
    }

    /**
     * The header change runs after the base binding, so it is the header's final state for this
     * card.
     */
    @Override
    public void injectContent(FeedItemViewHolder holder, boolean resolveVariables, Activity contextActivity) {
        super.injectContent(holder, resolveVariables, contextActivity);

        //remove the header's background
        if (((ViewHolder) holder).vHeader != null) {
            ((ViewHolder) holder).vHeader.setBackground(null);
        }
    }

    @Override
    public Class<? extends com.avast.android.feed.cards.FeedItemViewHolder> getViewHolderClass() {
        return MoPubShort.ViewHolder.class;
    }

    /**
     * Same views as the base holder, but isDecorated() reports false.
     */
    public static class ViewHolder extends AbstractMoPubCard.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public boolean isDecorated() {
            return false;
        }
    }
}
