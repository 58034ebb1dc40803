/*
 * Heyzap card that always shows a large image and uses the poster-with-watermark layout unless a
 * layout was already chosen.
 */
package com.avast.android.feed.cards.nativead.heyzap;

import com.avast.android.feed.R;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.HeyzapAd;

public class HeyzapPosterWatermark extends AbstractHeyzapCard {

    public HeyzapPosterWatermark(CardNativeAd cardNativeAd, HeyzapAd heyzapAd) {
        super(cardNativeAd, heyzapAd);
    }

    @Override
    public boolean isShowMedia() {
        return true;
    }

    @Override
    public void onDetermineLayout() {
        if (getLayout() == 0) {
            setLayout(R.layout.feed_view_ad_poster_watermark);
        }
    }
}
