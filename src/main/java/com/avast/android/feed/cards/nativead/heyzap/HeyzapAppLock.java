/*
 * Heyzap card using the app-lock layout, always with a large image. It gives its CTA button a
 * corner radius through style extras taken from a dimension resource.
 */
package com.avast.android.feed.cards.nativead.heyzap;

import android.os.Bundle;

import com.avast.android.feed.R;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.HeyzapAd;

public class HeyzapAppLock extends AbstractHeyzapCard {

    private final Bundle mStyleExtras = new Bundle();

    public HeyzapAppLock(CardNativeAd cardNativeAd, HeyzapAd heyzapAd) {
        super(cardNativeAd, heyzapAd);

        // Read through getStyleExtras when injectContent styles the CTA button.
        mStyleExtras.putFloat("corner.radius", mContext.getResources().getDimension(R.dimen.feed_card_cta_button_corner_radius));
    }

    @Override
    protected Bundle getStyleExtras() {
        return mStyleExtras;
    }

    @Override
    public boolean isShowMedia() {
        return true;
    }

    @Override
    public void onDetermineLayout() {
        if (getLayout() == 0) {
            setLayout(R.layout.feed_view_ad_applock);
        }
    }
}
