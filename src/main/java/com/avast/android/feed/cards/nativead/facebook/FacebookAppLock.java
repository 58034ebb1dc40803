package com.avast.android.feed.cards.nativead.facebook;

import android.os.Bundle;

import com.avast.android.feed.R;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.FacebookAd;

/**
 * App-lock card with media and rounded CTA corners, using one fixed layout.
 */
public class FacebookAppLock extends AbstractFacebookCard {

    private final Bundle styleExtras = new Bundle();

    public FacebookAppLock(CardNativeAd cardNativeAd, FacebookAd nativeAd) {
        super(cardNativeAd, nativeAd);
        // This runs after super, so the extras are not set during populateFields; they are read
        // only when binding.
        styleExtras.putFloat("corner.radius", mContext.getResources().getDimension(R.dimen.feed_card_cta_button_corner_radius));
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

    @Override
    protected Bundle getStyleExtras() {
        return styleExtras;
    }
}
