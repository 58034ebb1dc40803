package com.avast.android.feed;

import com.avast.android.batterysaver.core.FeedSettings;
import com.avast.android.feed.nativead.NativeAdNetworkConfig;

import java.util.List;

/**
 * A native ad with its ad-choices data, its analytics, and the key it is stored under in
 * NativeAdCache.
 */
public interface NativeAd2 {

    int getAdChoiceLogoPosition();

    String getAdChoicesClickUrl();

    String getAdChoicesLogoUrl();

    FeedSettings getAnalytics();

    void setAnalytics(FeedSettings analytics);

    String getCacheKey();

    void setCacheKey(String cacheKey);

    List<NativeAdNetworkConfig> getNetworks();

    String getMediatorName();

    /**
     * Loads the ad from the given native ads cache.
     *
     * @param nativeAdCache native ads cache
     */
    boolean loadAdFromCache(NativeAdCache nativeAdCache);

}
