package com.avast.android.feed.cards.nativead.facebook;

import com.avast.android.feed.R;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.FacebookAd;

/**
 * Banner card without media, so no large image URL is stored for it.
 */
public class FacebookBanner extends AbstractFacebookCard {

    public FacebookBanner(CardNativeAd cardNativeAd, FacebookAd nativeAd) {
        super(cardNativeAd, nativeAd);
    }

    @Override
    public boolean isShowMedia() {
        return false;
    }

    @Override
    public void onDetermineLayout() {
        // The layout is set once; a value chosen earlier is kept.
        if (getLayout() == 0) {
            setLayout(R.layout.feed_view_ad_banner);
        }
    }
}
