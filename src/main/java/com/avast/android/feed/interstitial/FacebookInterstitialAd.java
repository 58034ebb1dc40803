package com.avast.android.feed.interstitial;

import android.content.Context;

import com.avast.android.batterysaver.core.FeedSettings;
import com.avast.android.batterysaver.core.FeedbackUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

/**
 * Interstitial backed by the Facebook Audience Network SDK. Its analytics carry id and name
 * "facebook" and the placement id as URL.
 */
public class FacebookInterstitialAd extends AbstractInterstitialAd {

    private final String placementId;
    private com.facebook.ads.InterstitialAd interstitialAd;

    public FacebookInterstitialAd(String inAppPlacement, FeedSettings settings, String placementId, InterstitialRequestListener requestListener, InterstitialAdListener adListener, int status) {
        super(inAppPlacement, settings, requestListener, adListener);
        setStatus(status);

        this.placementId = placementId;

        setAnalytics(FeedSettings.toBuilder(getAnalytics())
                .setOptions(FeedSettings.FeedOptions.toBuilder(getAnalytics().getOptions())
                        .setId("facebook")
                        .setNetwork("facebook")
                        .setUrl(placementId)
                        .build())
                .build());
    }

    @Override
    public boolean show(Context context) {
        boolean shown = false;
        // Returns false until load() has run and the SDK reports the ad loaded.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
            shown = true;
        }
        return shown;
    }

    @Override
    public void load(Context context) {
        // Created with its listener on the calling thread. Only loadAd is posted to the main
        // thread.
        interstitialAd = new com.facebook.ads.InterstitialAd(context, placementId);
        FacebookAdListener listener = new FacebookAdListener();
        interstitialAd.setAdListener(listener);
        interstitialAd.setImpressionListener(listener);

        FeedbackUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        });
    }

    @Override
    public void destroy() {
        // Releases the SDK ad and clears the reference. The base destroy() is not called, so
        // listeners and status stay.
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    private class FacebookAdListener implements com.facebook.ads.InterstitialAdListener, com.facebook.ads.ImpressionListener {

        /**
         * Each load() creates a new listener, so the flag starts false per load. Dismissal reports
         * 0 and a click reports 1, whichever arrives first; the later one sends no close.
         */
        private boolean closed = false;

        @Override
        public void onInterstitialDisplayed(Ad ignored) {
            notifyAdShowing();
        }

        @Override
        public void onInterstitialDismissed(Ad ignored) {
            // make sure we notify the close only once
            if (!closed) {
                notifyAdClosed(0);
                closed = true;
            }
        }

        @Override
        public void onError(Ad ignored, AdError adError) {
            notifyAdFailed(adError.getErrorMessage());
        }

        @Override
        public void onAdLoaded(Ad ignored) {
            notifyAdLoaded();
        }

        @Override
        public void onAdClicked(Ad ad) {
            // make sure we notify the close only once
            if (!closed) {
                notifyAdClosed(1);
                closed = true;
            }

            // Logged on every click, even after the close was already reported.
            logAndNotifyAdClick(ad.getPlacementId());
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            logAndNotifyAdImpression(ad.getPlacementId());
        }
    }
}
