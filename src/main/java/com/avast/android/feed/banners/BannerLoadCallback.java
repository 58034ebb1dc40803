package com.avast.android.feed.banners;

/**
 * Notification about loading of banner ad.
 */
public interface BannerLoadCallback {

    void onLoaded();

    /**
     * reason is a readable message, such as an ad network error name or message.
     */
    void onFailed(String reason);
}
