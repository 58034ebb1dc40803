/*
 * Heyzap card that uses the banner layout and never shows a large image, so no image URL is
 * stored.
 */
package com.avast.android.feed.cards.nativead.heyzap;

import com.avast.android.feed.R;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.HeyzapAd;

public class HeyzapBanner extends AbstractHeyzapCard {

    public HeyzapBanner(CardNativeAd cardNativeAd, HeyzapAd heyzapAd) {
        super(cardNativeAd, heyzapAd);
    }

    @Override
    public boolean isShowMedia() {
        return false;
    }

    @Override
    public void onDetermineLayout() {
        if (getLayout() == 0) {
            setLayout(R.layout.feed_view_ad_banner);
        }
    }
}
