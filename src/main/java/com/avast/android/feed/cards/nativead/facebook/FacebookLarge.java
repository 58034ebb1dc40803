package com.avast.android.feed.cards.nativead.facebook;

import com.avast.android.feed.R;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.FacebookAd;

/**
 * Large card with media, using one fixed layout that is chosen once.
 */
public class FacebookLarge extends AbstractFacebookCard {

    public FacebookLarge(CardNativeAd cardNativeAd, FacebookAd nativeAd) {
        super(cardNativeAd, nativeAd);
    }

    @Override
    public boolean isShowMedia() {
        return true;
    }

    @Override
    public void onDetermineLayout() {
        if (getLayout() == 0) {
            setLayout(R.layout.feed_view_ad_large);
        }
    }
}
