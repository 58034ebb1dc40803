package com.avast.android.feed.cards.nativead.flurry;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.avast.android.feed.FeedResources;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.FlurryAd;

/**
 * Charging-screen card with media. It rounds the CTA button corners, shows the main ad symbol,
 * clears the header background and uses an undecorated holder.
 */
public class FlurryShort extends AbstractFlurryCard {

    /**
     * The Bundle is filled in the constructor body, after the super constructor has run.
     */
    private final Bundle styleExtras = new Bundle();

    public FlurryShort(CardNativeAd cardNativeAd, FlurryAd flurryAd) {
        super(cardNativeAd, flurryAd);
        styleExtras.putFloat("corner.radius", mContext.getResources().getDimension(FeedResources.Dimens.feed_card_cta_button_corner_radius));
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
    public void injectContent(FeedItemViewHolder holder, boolean resolveVariables, Activity activity) {
        // super runs first, so the header background cleared below stays cleared after binding.
        // vHeader is optional in the layout.
        super.injectContent(holder, resolveVariables, activity);
        if (((ViewHolder) holder).vHeader != null) {
            ((ViewHolder) holder).vHeader.setBackground(null);
        }
    }

    @Override
    public void onDetermineLayout() {
        if (getLayout() == 0) {
            setLayout(FeedResources.Layouts.feed_view_ad_charging);
        }
    }

    /**
     * Shows the main ad symbol and hides the extra one, the reverse of the default.
     */
    @Override
    protected void adjustAdSymbolPosition(AbstractFlurryCard.ViewHolder holder) {
        holder.vAdSymbol.setVisibility(View.VISIBLE);
        holder.vAdSymbolExtra.setVisibility(View.GONE);
    }

    /**
     * This must return the holder subclass, or isDecorated reverts to true.
     */
    @Override
    public Class<? extends FeedItemViewHolder> getViewHolderClass() {
        return ViewHolder.class;
    }

    /**
     * Same views as the base holder. Only the decoration flag differs.
     */
    public static class ViewHolder extends AbstractFlurryCard.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public boolean isDecorated() {
            return false;
        }
    }
}
