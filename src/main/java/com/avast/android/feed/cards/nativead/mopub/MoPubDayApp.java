package com.avast.android.feed.cards.nativead.mopub;

import android.view.View;

import com.avast.android.feed.FeedResources;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.MoPubAd;

/**
 * App-of-the-day card without media, paired with an undecorated holder.
 */
public class MoPubDayApp extends AbstractMoPubCard {


    public MoPubDayApp(CardNativeAd cardNativeAd, MoPubAd ad) {
        super(cardNativeAd, ad);
    }

    @Override
    public boolean isShowMedia() {
        return false;
    }

    @Override
    public void onDetermineLayout() {
        if (getLayout() == 0) {
            mLayout = FeedResources.layout.feed_view_ad_app_of_the_day;
        }
    }

    @Override
    public Class<? extends FeedItemViewHolder> getViewHolderClass() {
        return MoPubDayApp.ViewHolder.class;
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
