package com.avast.android.feed.cards.nativead.admob;

import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.AdMobAd;
import com.avast.android.feed.FeedResources;

/**
 * Banner shadow card without media. It picks the install or content banner layout once.
 */
public class AdMobBanner extends AbstractAdmobCard {
    public AdMobBanner(CardNativeAd parent, AdMobAd adMobAd) {
        super(parent, adMobAd);
    }

    @Override
    public boolean isShowMedia() {
        // With false, bindParent skips copying the large image URL.
        return false;
    }

    @Override
    public void onDetermineLayout() {
        if (getLayout() == 0) {
            if (mAdMobAd.isAppInstallAd()) {
                setLayout(FeedResources.Layouts.feed_view_ad_banner_admob_install);
            } else {
                setLayout(FeedResources.Layouts.feed_view_ad_banner_admob_content);
            }
        }
    }
}
