package com.avast.android.batterysaver.promo.adfeed;

import com.avast.android.batterysaver.R;
import com.facebook.ads.NativeAd;

/**
 * Card using the Facebook layout; its ad is fetched lazily and kept once obtained.
 */
public class FacebookFeedCard extends BaseFeedCard {
    private final FacebookAdsService adsService;
    private NativeAd nativeAd;
    private boolean showMedia;

    public FacebookFeedCard(FacebookAdsService adsService) {
        super(R.layout.feed_card_adv_fb);
        this.adsService = adsService;
    }

    @Override
    public boolean isReady() {
        return getNativeAd() != null;
    }

    public NativeAd getNativeAd() {
        // A null result is not cached, so every isReady call retries getNextAd, which also starts
        // a load.
        if (nativeAd == null) {
            nativeAd = adsService.getNextAd();
        }

        return nativeAd;
    }

    public FacebookFeedCard setShowMedia(boolean value) {
        showMedia = value;
        return this;
    }

    public boolean isShowMedia() {
        return this.showMedia;
    }
}
