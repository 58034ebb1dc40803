package com.avast.android.feed.cards.nativead.admob;

import android.view.View;

import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.AdMobAd;
import com.avast.android.feed.FeedResources;

/**
 * App-of-the-day shadow card. It shows media and uses a holder that reports itself as not
 * decorated.
 */
public class AdMobDayApp
        extends AbstractAdmobCard {

    public AdMobDayApp(CardNativeAd parent, AdMobAd adMobAd) {
        super(parent, adMobAd);
    }

    @Override
    public boolean isShowMedia() {
        return true;
    }

    @Override
    public void onDetermineLayout() {
        if (getLayout() == 0) {
            if (mAdMobAd.isAppInstallAd()) {
                setLayout(FeedResources.Layouts.feed_view_ad_app_of_the_day_admob_install);
            } else {
                setLayout(FeedResources.Layouts.feed_view_ad_app_of_the_day_admob_content);
            }
        }
    }

    @Override
    public Class<? extends FeedItemViewHolder> getViewHolderClass() {
        // Must return this holder so the card is bound as undecorated.
        return ViewHolder.class;
    }

    /**
     * Same view lookups as the base holder; only isDecorated differs.
     */
    public static class ViewHolder extends AbstractAdmobCard.ViewHolder {

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public boolean isDecorated() {
            return false;
        }
    }
}
