package com.avast.android.feed.cards.nativead.mopub;

import android.os.Bundle;
import android.view.Gravity;

import com.avast.android.feed.FeedResources;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.MoPubAd;

/**
 * AppLock card that always shows media, with a rounded CTA and the AdChoices icon padded for
 * bottom alignment.
 */
public class MoPubAppLock extends AbstractMoPubCard {

    /**
     * This is filled only after super() returns. The base constructor must not read
     * getStyleExtras().
     */
    private final Bundle styleExtras = new Bundle();

    public MoPubAppLock(CardNativeAd cardNativeAd, MoPubAd ad) {
        super(cardNativeAd, ad);

        // add a corner radius to cta button
        styleExtras.putFloat("corner.radius", mContext.getResources().getDimension(FeedResources.dimen.feed_card_cta_button_corner_radius));
        // With BOTTOM, the AdChoices icon gets top padding instead of bottom padding.
        styleExtras.putInt(EXTRA_PARAM_ADCHOICES_VERTICAL_GRAVITY, Gravity.BOTTOM);
    }

    @Override
    protected Bundle getStyleExtras() {
        return styleExtras;
    }

    @Override
    public boolean isShowMedia() {
        return true;
    }

    @Override
    public void onDetermineLayout() {
        if (getLayout() == 0) {
            mLayout = FeedResources.layout.feed_view_ad_applock;
        }
    }
}
