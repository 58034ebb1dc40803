package com.avast.android.feed.banners;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.avast.android.batterysaver.core.FeedbackUtils;
import com.avast.android.feed.FeedResources;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.ImpressionListener;

/**
 * Wraps a Facebook AdView. The view is built and loaded on the main thread, and results go to
 * loadCallback and listener.
 */
public class FacebookBanner2 implements BannerAd {

    private AdView adView;
    // 0 - not loaded, 1 - loading, 2 - loaded
    private int loadState = 0;

    private final String feedTag;
    private final String placementId;
    private final BannerLoadCallback loadCallback;
    private final BannerAdListener listener;

    public FacebookBanner2(String feedTag, String placementId, BannerLoadCallback loadCallback, BannerAdListener listener) {
        this.feedTag = feedTag;
        this.placementId = placementId;
        this.loadCallback = loadCallback;
        this.listener = listener;
    }

    @Override
    public void load(final Context context) {
        // Set before posting, so the state reads loading even before the AdView exists.
        loadState = 1;

        // The size is resolved on the calling thread because it only reads a resource.
        final AdSize adSize = createAdSize(context);

        FeedbackUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                adView = new AdView(context, placementId, adSize);
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Reset so a later load can retry.
                        loadState = 0;
                        loadCallback.onFailed(adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        loadState = 2;
                        loadCallback.onLoaded();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // A click is reported as the ad being opened.
                        listener.onAdOpened();
                    }
                });
                adView.setImpressionListener(new ImpressionListener() {
                    @Override
                    public void onLoggingImpression(Ad ad) {
                        listener.onAdImpression();
                    }
                });
                adView.loadAd();
            }
        });
    }

    @Override
    public View getView() {
        return adView;
    }

    private AdSize createAdSize(Context context) {
        Resources res = context.getResources();
        int height = res.getInteger(FeedResources.integer.feed_facebook_banner_size);
        // A resource value of 2 selects the 90 height. Any other value selects 50.
        return height == 2 ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50;
    }
}
