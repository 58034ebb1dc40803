package com.avast.android.feed.cards.nativead.facebook;

import android.view.View;

import com.avast.android.feed.R;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.FacebookAd;

/**
 * App-of-the-day card with media whose holder skips the shared decoration.
 */
public class FacebookDayApp extends AbstractFacebookCard {

    public FacebookDayApp(CardNativeAd cardNativeAd, FacebookAd nativeAd) {
        super(cardNativeAd, nativeAd);
    }

    @Override
    public boolean isShowMedia() {
        return true;
    }

    @Override
    public void onDetermineLayout() {
        if (getLayout() == 0) {
            setLayout(R.layout.feed_view_ad_app_of_the_day);
        }
    }

    /**
     * Points to the holder below, whose isDecorated returns false.
     */
    @Override
    public Class<? extends FeedItemViewHolder> getViewHolderClass() {
        return ViewHolder.class;
    }

    public static class ViewHolder extends AbstractFacebookCard.ViewHolder {

        public ViewHolder(View v) {
            super(v);
        }

        @Override
        public boolean isDecorated() {
            return false;
        }
    }
}
