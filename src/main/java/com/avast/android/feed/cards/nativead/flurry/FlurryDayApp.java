package com.avast.android.feed.cards.nativead.flurry;

import android.view.View;

import com.avast.android.feed.FeedResources;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.FlurryAd;

/**
 * App-of-the-day card with media. It uses its own holder so the card is reported as undecorated.
 */
public class FlurryDayApp extends AbstractFlurryCard {
    public FlurryDayApp(CardNativeAd cardNativeAd, FlurryAd flurryAd) {
        super(cardNativeAd, flurryAd);
    }

    @Override
    public boolean isShowMedia() {
        return true;
    }

    @Override
    public void onDetermineLayout() {
        if (getLayout() == 0) {
            setLayout(FeedResources.Layouts.feed_view_ad_app_of_the_day);
        }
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
