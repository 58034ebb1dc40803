package com.avast.android.feed.banners;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import com.avast.android.batterysaver.core.FeedbackUtils;
import com.avast.android.feed.FeedResources;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Wraps an AdMob AdView. The view is built and loaded on the main thread, and results go to
 * loadCallback and listener.
 */
public class AdMobBanner2 implements BannerAd {

    private AdView adView;
    // 0 - not loaded, 1 - loading, 2 - loaded
    private int loadState = 0;

    private final String feedTag;
    private final String adUnitId;
    private final BannerLoadCallback loadCallback;
    private final BannerAdListener listener;

    public AdMobBanner2(String feedTag, String adUnitId, BannerLoadCallback loadCallback, BannerAdListener listener) {
        this.feedTag = feedTag;
        this.adUnitId = adUnitId;
        this.loadCallback = loadCallback;
        this.listener = listener;
    }

    @Override
    public void load(final Context context) {
        // Set before posting, so the state reads loading even before the AdView exists.
        loadState = 1;

        // All AdView work is posted to the main thread. Until it runs, getView returns null.
        FeedbackUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                adView = new AdView(context);
                adView.setAdSize(createAdSize(context));
                adView.setAdUnitId(adUnitId);
                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // not used
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Reset so a later load can retry.
                        loadState = 0;
                        loadCallback.onFailed(describeError(errorCode));
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // not used
                    }

                    @Override
                    public void onAdOpened() {
                        listener.onAdOpened();
                    }

                    @Override
                    public void onAdLoaded() {
                        loadState = 2;
                        loadCallback.onLoaded();
                    }

                    @Override
                    public void onAdImpression() {
                        listener.onAdImpression();
                    }
                });
                adView.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    private AdSize createAdSize(Context context) {
        Resources res = context.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        // Screen width in dp minus 1, truncated by the cast. Example: 1080 px at density 2.625
        // gives 411.43 - 1, so 410.
        float cardWidth = (metrics.widthPixels / metrics.density) - 1;
        // Height is read in dp from an integer resource.
        int cardHeight = res.getInteger(FeedResources.integer.feed_admob_banner_dp_height);
        return new AdSize((int) cardWidth, cardHeight);
    }

    @Override
    public View getView() {
        return adView;
    }

    /**
     * Maps the four known AdRequest codes to their names. Any other code gives "UNKNOWN_ERROR".
     */
    private String describeError(int errorCode) {
        String errorDescription = "";
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorDescription = "ERROR_CODE_INTERNAL_ERROR";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorDescription = "ERROR_CODE_INVALID_REQUEST";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorDescription = "ERROR_CODE_NETWORK_ERROR";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorDescription = "ERROR_CODE_NO_FILL";
                break;
            default:
                errorDescription = "UNKNOWN_ERROR";
        }

        return errorDescription;
    }
}
