package com.avast.android.feed.cards.nativead.facebook;

import android.app.Activity;

import com.avast.android.feed.R;
import com.avast.android.feed.cards.FeedItemViewHolder;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.cards.nativead.IconAdTitleOnLayoutChangeListener;
import com.avast.android.feed.nativead.FacebookAd;

/**
 * Icon card without media, with a layout listener on the title.
 */
public class FacebookIcon extends AbstractFacebookCard {

    public FacebookIcon(CardNativeAd cardNativeAd, FacebookAd nativeAd) {
        super(cardNativeAd, nativeAd);
    }

    @Override
    public boolean isShowMedia() {
        return false;
    }

    @Override
    public void onDetermineLayout() {
        if (getLayout() == 0) {
            setLayout(R.layout.feed_view_ad_icon);
        }
    }

    @Override
    public void injectContent(FeedItemViewHolder vh, boolean resolveVariables, Activity activity) {
        // The listener is attached before the base binding so it sees the layout change caused by
        // setting the title text.
        vh.vTitle.addOnLayoutChangeListener(new IconAdTitleOnLayoutChangeListener(vh));

        super.injectContent(vh, resolveVariables, activity);
    }
}
