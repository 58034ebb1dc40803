package com.avast.android.feed.nativead;

import android.os.Bundle;
import android.text.TextUtils;

import com.avast.android.batterysaver.core.BackgroundTask;
import com.avast.android.batterysaver.core.FeedLog;
import com.avast.android.batterysaver.core.FeedSettings;
import com.avast.android.batterysaver.core.FeedSettings.FeedOptions;
import com.avast.android.batterysaver.core.FeedbackUtils;
import com.avast.android.feed.R;
import com.avast.android.feed.cards.nativead.CardDayAppAd;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.cards.nativead.CardShortAd;
import com.avast.android.feed.events.NativeAdClickedEvent;
import com.avast.android.feed.events.NativeAdImpressionEvent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AdMobAdDownloader extends AbstractAdDownloader {

    @Inject
    public AdMobAdDownloader() {
    }

    @Override
    protected void loadAd() {
        // Only the first network config is used; any further entries are ignored, and a null first
        // entry means nothing is loaded or reported.
        List<NativeAdNetworkConfig> networks = request.getNetworks();

        if (networks == null || networks.size() == 0) {
            return;
        }

        if (networks.get(0) != null) {
            final NativeAdNetworkConfig config = networks.get(0);
            // mediatorData must be set before loading starts, because the AdMobListener
            // constructor builds its analytics event from it.
            mediatorData = FeedSettings.toBuilder(request.getAnalytics())
                    .setOptions(FeedSettings.FeedOptions.builder().setUrl(config.getAdUnitId()).setId("admob").build())
                    .build();
            postQueryMediator(mediatorData);

            (new BackgroundTask() {

                @Override
                public void doWork() {
                    // Cleared before each load so that hasError reflects only this
                    // attempt; onAdFailedToLoad sets it again.
                    errorMessage = null;
                    loadNetwork(config);
                }
            }).runTask();

        }
    }

    private boolean hasError() {
        if (errorMessage != null) {
            return true;
        }
        return false;
    }

    /**
     * Returns false when the network or ad unit id is empty, or when the network is anything other
     * than "admob".
     */
    protected boolean loadNetwork(final NativeAdNetworkConfig config) {
        boolean loaded = false;

        logRequest(config);

        if (TextUtils.isEmpty(config.getNetwork()) || TextUtils.isEmpty(config.getAdUnitId())) {
            return loaded;
        }

        if (config.getNetwork().equals("admob")) {
            post(new Runnable() {
                @Override
                public void run() {
                    // Any Throwable from the AdMob setup is caught and reported with this config
                    // rather than escaping the posted task.
                    try {
                        loadAdMobAd(config);
                    } catch (Throwable e) {
                        reportConfigError(e, config);
                    }
                }
            });
            loaded = !hasError();
        } else {
            return loaded;
        }

        return loaded;
    }

    protected void loadAdMobAd(NativeAdNetworkConfig config) {
        AdMobListener listener = new AdMobListener(config, this);

        AdLoader.Builder builder = new AdLoader
                .Builder(mContext, config.getAdUnitId())
                .forAppInstallAd(listener)
                .withAdListener(listener)
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        .setImageOrientation(NativeAdOptions.ORIENTATION_LANDSCAPE)
                        .setReturnUrlsForImageAssets(true)
                        .setRequestMultipleImages(true)
                        .setAdChoicesPlacement(mContext.getResources().getBoolean(R.bool.feed_is_rtl)
                                ? NativeAdOptions.ADCHOICES_TOP_LEFT
                                : NativeAdOptions.ADCHOICES_TOP_RIGHT)
                        .build()
                );

        boolean isShort = ((request instanceof CardNativeAd
                && !(((CardNativeAd) request).isAppOfTheDay()
                && ((CardNativeAd) request).isShort()))
                || request instanceof CardShortAd
                || request instanceof CardDayAppAd);

        if (!isShort) {
            builder.forContentAd(listener);
        }

        AdLoader loader = builder.build();
        loader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Each listener serves one load. After the first outcome callback it drops the downloader, so
     * click and impression callbacks rely only on bus, analyticsEvent and cacheKey kept here.
     */
    private static class AdMobListener extends AdListener
            implements
            NativeAppInstallAd.OnAppInstallAdLoadedListener,
            NativeContentAd.OnContentAdLoadedListener
    {
        final NativeAdNetworkConfig config;

        private FeedSettings analyticsEvent;
        private final EventBus bus;
        private AdMobAdDownloader downloader;
        /**
         * Set only when an ad loads; until then click and impression events carry a null cache
         * key.
         */
        private String cacheKey;

        AdMobListener(NativeAdNetworkConfig config, AdMobAdDownloader downloader) {
            this.config = config;
            this.downloader = downloader;
            this.bus = downloader.mBus;
            // Copies the mediator options and overrides name, title and url for this AdMob config.
            FeedOptions options = FeedOptions
                    .toBuilder(downloader.mediatorData.getOptions())
                    .setNetwork("admob")
                    .setLabel(config.getLabel())
                    .setUrl(config.getAdUnitId())
                    .build();
            this.analyticsEvent = FeedSettings
                    .toBuilder(downloader.mediatorData)
                    .setOptions(options)
                    .build();
        }

        @Override
        public void onContentAdLoaded(NativeContentAd ad) {
            FeedLog.sdkLogger.debug("Content ad via admob mediation loaded");

            AdMobContentAd nativeAd = new AdMobContentAd(ad);

            //debug info for AdMobAds
            Bundle bundle = ad.getExtras();
            Set<String> keys = bundle.keySet();
            if (keys != null) {
                for (String s : keys) {
                    FeedLog.sdkLogger.debug("Key: " + s + " , value: " + bundle.get(s));
                }
            }

            // Content ads take the name from the wrapped ad's network; install ads below keep the
            // name "admob".
            FeedOptions options = FeedOptions.toBuilder(analyticsEvent.getOptions())
                    .setParams(nativeAd.getAdImpresionParams())
                    .setNetwork(nativeAd.getNetwork())
                    .build();

            analyticsEvent = FeedSettings.toBuilder(analyticsEvent).setOptions(options).build();

            NativeAdCacheEntry cacheEntry = new NativeAdCacheEntry(analyticsEvent, downloader.request.getCacheKey(), nativeAd);

            // The entry is cached before the loaded event is posted, so it is already in the cache
            // when that event goes out.
            downloader.cacheAd(cacheEntry);
            this.cacheKey = downloader.request.getCacheKey();
            downloader.postAdLoaded(analyticsEvent, this.cacheKey, false);

            downloader.loadResources(cacheEntry);

            // do not use any more afterwards!
            downloader = null;
        }

        @Override
        public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
            FeedLog.sdkLogger.debug("Install ad via admob mediation loaded");

            AdMobAppInstallAd nativeAd = new AdMobAppInstallAd(ad);

            //debug info for AdMobAds
            Bundle bundle = ad.getExtras();
            Set<String> keys = bundle.keySet();
            if (keys != null) {
                for (String s : keys) {
                    FeedLog.sdkLogger.debug("Key: " + s + " , value: " + bundle.get(s).toString());
                }
            }

            FeedOptions options = FeedOptions.toBuilder(analyticsEvent.getOptions())
                    .setParams(nativeAd.getAdImpresionParams())
                    .build();

            analyticsEvent = FeedSettings.toBuilder(analyticsEvent).setOptions(options).build();

            NativeAdCacheEntry cacheEntry = new NativeAdCacheEntry(analyticsEvent, downloader.request.getCacheKey(), nativeAd);

            downloader.cacheAd(cacheEntry);
            this.cacheKey = downloader.request.getCacheKey();
            downloader.postAdLoaded(analyticsEvent, this.cacheKey, false);

            downloader.loadResources(cacheEntry);

            // do not use any more afterwards!
            downloader = null;
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // Setting errorMessage makes hasError return true.
            downloader.errorMessage = FeedbackUtils.errorCodeName(errorCode);

            downloader.postAdError(downloader.errorMessage, downloader.request.getCacheKey(), analyticsEvent);

            downloader.postQueryMediatorFailed(analyticsEvent);

            // do not use any more afterwards!
            downloader = null;
        }
        
        @Override
        public void onAdClicked() {
            FeedLog.sdkLogger.debug("Click logged: analyticsId="+analyticsEvent.getExtras().getValue()+":adunit="+analyticsEvent.getOptions().getUrl());

            bus.post(new NativeAdClickedEvent(analyticsEvent, cacheKey));
        }

        @Override
        public void onAdImpression() {
            FeedLog.sdkLogger.debug("Impression logged: analyticsId="+analyticsEvent.getExtras().getValue()+":adunit="+analyticsEvent.getOptions().getUrl());

            bus.post(new NativeAdImpressionEvent(analyticsEvent, cacheKey));
        }

    }

}
