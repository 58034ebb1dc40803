package com.avast.android.feed.nativead;

import android.text.TextUtils;

import com.avast.android.batterysaver.core.BackgroundTask;
import com.avast.android.batterysaver.core.FeedLog;
import com.avast.android.batterysaver.core.FeedSettings;
import com.avast.android.feed.events.NativeAdClickedEvent;
import com.avast.android.feed.events.NativeAdImpressionEvent;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;

/** Downloads ad with Facebook ID. */
public class FacebookAdDownloader extends AbstractAdDownloader {
    @Inject
    public FacebookAdDownloader() { }

    @Override
    protected void loadAd() {
        // Only the first configured network is ever used; a null first entry returns before any
        // mediator query is posted.
        final List<NativeAdNetworkConfig> networks = request.getNetworks();
        if (networks == null || networks.size() == 0 || networks.get(0) == null) {
            return;
        }

        final NativeAdNetworkConfig config = networks.get(0);
        // Unlike the waterfall downloader, the mediator data here carries the config's getAdUnitId() as its
        // URL.
        mediatorData = FeedSettings.toBuilder(request.getAnalytics())
                .setOptions(
                        FeedSettings.FeedOptions.builder()
                                .setUrl(config.getAdUnitId())
                                .setId("facebook")
                                .build())
                .build();

        postQueryMediator(mediatorData);

        new BackgroundTask() {
            @Override
            public void doWork() {
                // Cleared so an error from an earlier load does not carry over into this attempt.
                errorMessage = null;

                tryNetwork(config);
            }
        }.runTask();
    }

    private boolean hasError() {
        return errorMessage != null;
    }

    /**
     * No latch is used here; the method returns right after posting, without waiting for the
     * listener.
     */
    protected boolean tryNetwork(final NativeAdNetworkConfig config) {
        logRequest(config);

        if (TextUtils.isEmpty(config.getNetwork()) || TextUtils.isEmpty(config.getAdUnitId())) {
            return false;
        }

        // Only a getNetwork() of "fan" is loaded. Any other value returns false with no request and no
        // error event.
        if (config.getNetwork().equals("fan")) {
            post(new Runnable() {
                @Override
                public void run() {
                    try {
                        loadFacebook(config);
                    } catch (Throwable t) {
                        // A Throwable from setting up the request is reported instead of
                        // propagating out of the posted runnable.
                        reportConfigError(t, config);
                    }
                }
            });
            return !hasError();
        }

        return false;
    }

    protected void loadFacebook(NativeAdNetworkConfig config) {
        NativeAd ad = new NativeAd(mContext, config.getAdUnitId());
        FacebookOnlyAdListener listener = new FacebookOnlyAdListener(config, ad, this);
        ad.setAdListener(listener);
        ad.setImpressionListener(listener);
        ad.loadAd();
    }

    /**
     * Reports results without releasing any latch, and clears outer after either outcome.
     */
    private static class FacebookOnlyAdListener implements AdListener, com.facebook.ads.ImpressionListener {

        private FacebookAdDownloader outer;
        private final EventBus bus;
        private FeedSettings analytics;
        /**
         * Set only when an ad loads; click or impression events before that carry a null cacheKey.
         */
        private String cacheKey;
        private final NativeAd nativeAd;
        private final NativeAdNetworkConfig config;

        public FacebookOnlyAdListener(final NativeAdNetworkConfig config, final NativeAd ad, FacebookAdDownloader outer) {
            this.config = config;
            this.nativeAd = ad;
            this.outer = outer;
            this.bus = outer.mBus;
            FeedSettings.FeedOptions ops = FeedSettings.FeedOptions.toBuilder(outer.mediatorData.getOptions())
                    .setNetwork("facebook")
                    .setLabel(config.getLabel())
                    .setUrl(config.getAdUnitId())
                    .build();
            this.analytics = FeedSettings.toBuilder(outer.mediatorData)
                    .setOptions(ops)
                    .build();
        }

        @Override
        public void onError(Ad ad, AdError facebookAdError) {
            outer.errorMessage = facebookAdError.getErrorMessage();
            outer.postAdError(outer.errorMessage, outer.request.getCacheKey(), analytics);
            outer = null;
        }

        @Override
        public void onAdLoaded(Ad ad) {
            FacebookAd facebookAd = new FacebookAd(nativeAd);
            FeedSettings.FeedOptions ops = FeedSettings.FeedOptions.toBuilder(analytics.getOptions())
                    .setParams(facebookAd.getAdImpresionParams())
                    .build();
            analytics = FeedSettings.toBuilder(analytics)
                    .setOptions(ops)
                    .build();
            NativeAdCacheEntry entry = new NativeAdCacheEntry(analytics, outer.request.getCacheKey(), facebookAd);
            // The ad is cached and announced before its resources are requested.
            outer.cacheAd(entry);
            cacheKey = outer.request.getCacheKey();
            outer.postAdLoaded(analytics, cacheKey, false);
            outer.loadResources(entry);
            outer = null;
        }

        @Override
        public void onAdClicked(Ad ad) {
            FeedLog.logDebugMessage("Click logged" + ": analyticsId=" + analytics.getExtras().getValue() + ":adunit=" + analytics.getOptions().getUrl());
            bus.post(new NativeAdClickedEvent(analytics, cacheKey));
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            FeedLog.logDebugMessage("Impression logged" + ": analyticsId=" + analytics.getExtras().getValue() + ":adunit=" + analytics.getOptions().getUrl());
            bus.post(new NativeAdImpressionEvent(analytics, cacheKey));
        }
    }

}
