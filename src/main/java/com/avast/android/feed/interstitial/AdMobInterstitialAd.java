package com.avast.android.feed.interstitial;

import android.content.Context;

import com.avast.android.batterysaver.core.FeedSettings;
import com.avast.android.batterysaver.core.FeedbackUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Interstitial backed by the Google Mobile Ads InterstitialAd. Its analytics carry id and name
 * "admob" and the ad unit id as URL.
 */
public class AdMobInterstitialAd extends AbstractInterstitialAd {

    private final String adUnitId;
    private com.google.android.gms.ads.InterstitialAd interstitialAd;

    public AdMobInterstitialAd(String inAppPlacement, FeedSettings settings, String adUnitId, InterstitialRequestListener requestListener, InterstitialAdListener adListener, int status) {
        super(inAppPlacement, settings, requestListener, adListener);
        // Replaces the 0 set by the base constructor with the caller's status.
        setStatus(status);

        this.adUnitId = adUnitId;

        setAnalytics(FeedSettings.toBuilder(getAnalytics())
                .setOptions(FeedSettings.FeedOptions.toBuilder(getAnalytics().getOptions())
                        .setId("admob")
                        .setNetwork("admob")
                        .setUrl(adUnitId)
                        .build())
                .build());
    }

    @Override
    public boolean show(Context context) {
        boolean shown = false;
        // Returns false without showing until the main-thread runnable in load() has created the
        // ad and it reports loaded.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            shown = true;
        }
        return shown;
    }

    @Override
    public void load(final Context context) {
        // The SDK object is created, configured and loaded on the main thread. Until that runs,
        // interstitialAd stays null.
        FeedbackUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {

                final AdRequest adRequest = new AdRequest.Builder()
                        .build();

                interstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
                interstitialAd.setAdUnitId(adUnitId);
                interstitialAd.setAdListener(new AdMobAdListener());
                interstitialAd.loadAd(adRequest);
            }
        });
    }

    /**
     * Drops only the SDK reference. The base destroy() is not called, so listeners and status stay
     * as they are.
     */
    @Override
    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd = null;
        }
    }

    private class AdMobAdListener extends AdListener {

        @Override
        public void onAdLoaded() {
            notifyAdLoaded();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            notifyAdFailed(FeedbackUtils.errorCodeName(errorCode));
        }

        @Override
        public void onAdOpened() {
            // Opening the ad is counted as the impression. Clicks are counted in
            // onAdLeftApplication, not onAdClicked.
            notifyAdShowing();
            logAndNotifyAdImpression(adUnitId);
        }

        @Override
        public void onAdClicked() {
        }

        @Override
        public void onAdClosed() {
            // This path always reports close result -1.
            notifyAdClosed(-1);
        }

        @Override
        public void onAdLeftApplication() {
            logAndNotifyAdClick(adUnitId);
        }

        @Override
        public void onAdImpression() {
        }
        }
}
