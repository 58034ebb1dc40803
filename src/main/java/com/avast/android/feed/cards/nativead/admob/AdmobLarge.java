package com.avast.android.feed.cards.nativead.admob;

import com.avast.android.feed.R;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.nativead.AdMobAd;

/**
 * Large AdMob card with media; it picks the install or content layout by ad type.
 */
public class AdmobLarge extends AbstractAdmobCard {

    public AdmobLarge(CardNativeAd cardNativeAd, AdMobAd admobAd) {
        super(cardNativeAd, admobAd);
    }

    @Override
    public boolean isShowMedia() {
        return true;
    }

    @Override
    public void onDetermineLayout() {
        // 0 means the layout is still undecided; a layout chosen earlier is never replaced.
        if (getLayout() == 0) {
            if (mAdMobAd.isAppInstallAd()) {
                setLayout(R.layout.feed_view_ad_large_admob_install);
            } else {
                setLayout(R.layout.feed_view_ad_large_admob_content);
            }
        }
    }
}
