package com.avast.android.feed.banners;

/**
 * Notification about events in the banner.
 */
public interface BannerAdListener {

    /**
     * Called when the ad network records an impression.
     */
    void onAdImpression();

    /**
     * Also used for clicks. FacebookBanner2 maps onAdClicked here.
     */
    void onAdOpened();
}
