package com.avast.android.feed.cards.nativead.admob;

import android.os.Bundle;

import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.AdMobAd;
import com.avast.android.feed.FeedResources;

/**
 * AppLock shadow card: it shows media and passes a CTA corner radius through the style extras.
 */
public class AdMobAppLock extends AbstractAdmobCard {

    private final Bundle styleExtras = new Bundle();

    public AdMobAppLock(CardNativeAd parent, AdMobAd adMobAd) {
        super(parent, adMobAd);
        // Filled after the base constructor has run; the bundle is only read later, in
        // injectContent.
        styleExtras.putFloat("corner.radius", mContext.getResources().getDimension(FeedResources.Dimens.feed_card_cta_button_corner_radius));
    }

    @Override
    public boolean isShowMedia() {
        return true;
    }

    @Override
    protected Bundle getStyleExtras() {
        return styleExtras;
    }

    @Override
    public void onDetermineLayout() {
        // Zero is never a valid resource id, so it marks the layout as not yet chosen; install and
        // content ads get separate layouts.
        if (getLayout() == 0) {
            if (mAdMobAd.isAppInstallAd()) {
                setLayout(FeedResources.Layouts.feed_view_ad_applock_admob_install);
            } else {
                setLayout(FeedResources.Layouts.feed_view_ad_applock_admob_content);
            }
        }
    }
}
