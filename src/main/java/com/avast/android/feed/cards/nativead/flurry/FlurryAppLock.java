package com.avast.android.feed.cards.nativead.flurry;

import android.os.Bundle;
import android.view.View;

import com.avast.android.feed.FeedResources;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.FlurryAd;

/**
 * App-lock card with media. It rounds the CTA button corners and shows the main ad symbol.
 */
public class FlurryAppLock extends AbstractFlurryCard {

    /**
     * This initializer runs only after the super constructor returns, so the Bundle is filled in
     * the constructor body.
     */
    private Bundle styleExtras = new Bundle();

    public FlurryAppLock(CardNativeAd cardNativeAd, FlurryAd flurryAd) {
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
    public void onDetermineLayout() {
        // A layout that is already set is kept.
        if (getLayout() == 0) {
            setLayout(FeedResources.Layouts.feed_view_ad_applock);
        }
    }

    @Override
    protected void adjustAdSymbolPosition(ViewHolder holder) {
        holder.vAdSymbol.setVisibility(View.VISIBLE);
        holder.vAdSymbolExtra.setVisibility(View.GONE);
    }
}
