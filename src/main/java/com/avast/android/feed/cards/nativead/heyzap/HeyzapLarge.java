/*
 * Heyzap card that uses the large layout and always shows a large image.
 */
package com.avast.android.feed.cards.nativead.heyzap;

import com.avast.android.feed.R;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.HeyzapAd;

public class HeyzapLarge extends AbstractHeyzapCard {

    public HeyzapLarge(CardNativeAd cardNativeAd, HeyzapAd heyzapAd) {
        super(cardNativeAd, heyzapAd);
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
