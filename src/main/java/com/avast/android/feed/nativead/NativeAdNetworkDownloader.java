package com.avast.android.feed.nativead;

import android.content.Context;
import android.text.TextUtils;

import com.avast.android.batterysaver.core.BackgroundTask;
import com.avast.android.batterysaver.core.FeedLog;
import com.avast.android.batterysaver.core.FeedSettings;
import com.avast.android.batterysaver.core.FeedbackUtils;
import com.avast.android.feed.FeedResources;
import com.avast.android.feed.NativeAd2;
import com.avast.android.feed.events.AvastWaterfallErrorEvent;
import com.avast.android.feed.events.NativeAdClickedEvent;
import com.avast.android.feed.events.NativeAdErrorEvent;
import com.avast.android.feed.events.NativeAdImpressionEvent;
import com.avast.android.feed.cards.grid.AdCard;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.FacebookNative;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.StaticNativeAd;
import com.mopub.nativeads.VideoNativeAd;

import org.greenrobot.eventbus.EventBus;

import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

/** Downloads ad with Ad network ID. */
public class NativeAdNetworkDownloader extends AbstractAdDownloader {

    /**
     * Upper bound for one network's answer. The background thread waits at most this long per
     * network, so with 3 networks and 5000 ms the waterfall can block for up to 15000 ms.
     */
    private long timeoutMillis;

    /**
     * A new one-count latch is made for every network tried. Listeners count it down through
     * releaseLatch() once they have either stored a result or an error.
     */
    private CountDownLatch adLatch;

    /**
     * Config of the attempt still waiting for an answer; null once a listener or the timeout has
     * taken it.
     */
    private volatile NativeAdNetworkConfig currentConfig;

    @Inject
    public NativeAdNetworkDownloader(@Named("NativeAdNetworkTimeout") long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    protected void loadAd() {

        // A missing or empty network list returns before any mediator query is posted, so no
        // events are emitted at all.
        final List<NativeAdNetworkConfig> networks = request.getNetworks();
        if (networks == null || networks.size() == 0) {
            return;
        }

        // Built once per load and read by every listener constructor through outer.mediatorData,
        // so it must be set before tryNetwork runs.
        mediatorData = FeedSettings.toBuilder(request.getAnalytics())
                .setOptions(
                        FeedSettings.FeedOptions.builder()
                                .setId("avast")
                                .build())
                .build();

        postQueryMediator(mediatorData);

        // The waterfall runs on a background task because tryNetwork blocks on the latch for each
        // network in turn.
        new BackgroundTask() {
            @Override
            public void doWork() {

                for (final NativeAdNetworkConfig config : networks) {
                    // Cleared before each attempt so an error left by the previous network does
                    // not make this one count as failed.
                    errorMessage = null;
                    // The first network that answers without error ends the loop; later networks
                    // are never requested.
                    if (tryNetwork(config)) {
                        return;
                    }
                }

                // Reached only when every network errored, timed out or was skipped for an empty
                // getNetwork() or getAdUnitId().
                postQueryMediatorFailed(mediatorData);
                reportAllNetworksFailed();
            }
        }.runTask();
    }

    /**
     * True once a listener has stored an error message for the current attempt.
     */
    private boolean hasError() {
        return errorMessage != null;
    }

    /**
     * Returns false on timeout; an interrupt while waiting is treated the same way.
     */
    private boolean awaitLatch() {
        boolean isValid = false;
        try {
            isValid = adLatch.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {}
        return isValid;
    }

    private void releaseLatch() {
        adLatch.countDown();
    }

    /**
     * Lets either a listener or the timeout take the current attempt; only the first caller gets
     * true.
     */
    private synchronized boolean claim(NativeAdNetworkConfig config) {
        if (currentConfig != config) {
            return false;
        }
        currentConfig = null;
        return true;
    }

    // Returns true when the network answered in time without an error.
    protected boolean tryNetwork(final NativeAdNetworkConfig config) {
        logRequest(config);

        // A config with an empty getNetwork() or getAdUnitId() is skipped with no latch, no post and no event.
        if (TextUtils.isEmpty(config.getNetwork()) || TextUtils.isEmpty(config.getAdUnitId())) {
            return false;
        }

        // Created before posting, so the listener for this attempt counts down this latch.
        adLatch = new CountDownLatch(1);
        currentConfig = config;

        // Dispatch is posted while this thread blocks below. A Throwable raised while setting up
        // the SDK request is reported instead of propagating.
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    dispatchNetwork(config);
                } catch (Throwable t) {
                    reportConfigError(t, config);
                }
            }
        });

        boolean didTimeout = !awaitLatch() && (claim(config) || !awaitLatch());
        if (didTimeout) {
            // A timeout is reported as a waterfall error and the attempt counts as failed, even if
            // the network answers later.
            reportTimeout();
        }
        return !didTimeout && !hasError();
    }

    protected void dispatchNetwork(NativeAdNetworkConfig config) {
        // A getNetwork() value other than the four listed dispatches nothing. No listener exists to
        // release the latch, so the attempt ends as a timeout after timeoutMillis.
        switch (config.getNetwork()) {
            case "fan":
                loadFacebook(config);
                break;
            case "admob":
                loadAdMob(config);
                break;
            case "flurry":
                loadFlurry(config);
                break;
            case "mopub":
                loadMoPub(config);
                break;
        }
    }

    protected void loadMoPub(NativeAdNetworkConfig config) {
        MoPubNative mpn = new MoPubNative(mContext, config.getAdUnitId(), new MoPubListener(config, this));

        final RequestParameters requestParameters = new RequestParameters.Builder()
                .desiredAssets(EnumSet.of(
                        RequestParameters.NativeAdAsset.TITLE,
                        RequestParameters.NativeAdAsset.TEXT,
                        RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
                        RequestParameters.NativeAdAsset.MAIN_IMAGE,
                        RequestParameters.NativeAdAsset.ICON_IMAGE))
                .build();

        mpn.registerAdRenderer(new NativeAdTypeRenderer());

        mpn.makeRequest(requestParameters);
    }

    protected void loadFacebook(NativeAdNetworkConfig config) {
        NativeAd ad = new NativeAd(mContext, config.getAdUnitId());
        FacebookAdListener listener = new FacebookAdListener(config, ad, this);
        ad.setAdListener(listener);
        ad.setImpressionListener(listener);
        ad.loadAd();
    }

    protected void loadAdMob(NativeAdNetworkConfig config) {
        AdMobListener adMobListener = new AdMobListener(config, this);

        // Only app-install ads are registered with forAppInstallAd. The same listener receives
        // load failures, clicks and impressions through withAdListener.
        AdLoader adLoader = new AdLoader.Builder(mContext, config.getAdUnitId())
                .forAppInstallAd(adMobListener)
                .withAdListener(adMobListener)
                .withNativeAdOptions(
                        new NativeAdOptions.Builder()
                                .setImageOrientation(2)
                                .setReturnUrlsForImageAssets(true)
                                .setRequestMultipleImages(false)
                                .setAdChoicesPlacement(getAdChoicesPlacement(request, mContext))
                                .setVideoOptions(
                                        new VideoOptions.Builder()
                                                .setCustomControlsRequested(false)
                                                .setStartMuted(true)
                                                .build()
                                )
                                .build()
                )
                .withCorrelator(correlator)
                .build();

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adLoader.loadAd(adRequest);
    }

    @NativeAdOptions.AdChoicesPlacement
    private static int getAdChoicesPlacement(NativeAd2 request, Context context) {
        // Logo position 0 maps to a top corner and any other value maps to a bottom corner. RTL
        // layouts flip to the left side, e.g. position 0 in RTL gives ADCHOICES_TOP_LEFT.
        boolean isRtl = context.getResources().getBoolean(FeedResources.FeedIds.feed_is_rtl);
        if (request.getAdChoiceLogoPosition() == AdCard.ADCHOICE_POSITION_TOP) {
            return isRtl ? NativeAdOptions.ADCHOICES_TOP_LEFT : NativeAdOptions.ADCHOICES_TOP_RIGHT;
        } else {
            return isRtl ? NativeAdOptions.ADCHOICES_BOTTOM_LEFT : NativeAdOptions.ADCHOICES_BOTTOM_RIGHT;
        }
    }

    protected void loadFlurry(NativeAdNetworkConfig config) {
        FlurryNativeAds.getInstance().init(mContext);
        FlurryAdNative fan = new FlurryAdNative(mContext, config.getAdUnitId());
        fan.setListener(new FlurryListener(config, this));
        fan.fetchAd();
    }

    private void reportAllNetworksFailed() {
        mBus.post(new NativeAdErrorEvent("avast_all_networks_failed", request.getCacheKey(), mediatorData));
    }

    private void reportTimeout() {
        mBus.post(new AvastWaterfallErrorEvent("avast_timeout", request.getCacheKey(), mediatorData));
    }

    @Override
    protected void postAdError(String message, String unitId, FeedSettings analytics) {
        // A null message is posted as an empty string.
        mBus.post(new AvastWaterfallErrorEvent(message == null ? "" : message, unitId, analytics));
    }

    /**
     * Builds e.g. "situation = X; code = 20; reason = Ad was unfilled (NO FILL)". Unmapped codes
     * give reason "unknown". A null situation throws NullPointerException.
     */
    private String describeFlurryError(FlurryAdErrorType situation,
                                       int errorCode) {
        String reason;

        switch (errorCode) {
            case 1:
                reason = "No network connectivity";
                break;
            case 2:
                reason = "Missing ad controller";
                break;
            case 3:
                reason = "No context";
                break;
            case 4:
                reason = "Invalid ad unit";
                break;
            case 17:
                reason = "Ad not ready";
                break;
            case 18:
                reason = "Wrong orientation";
                break;
            case 19:
                reason = "No view group";
                break;
            case 20:
                reason = "Ad was unfilled (NO FILL)";
                break;
            case 21:
                reason = "Incorrect class for ad space";
                break;
            case 22:
                reason = "Device locked";
                break;
            default:
                reason = "unknown";
        }

        return "situation = " + situation.toString() + "; code = " + errorCode + "; reason = " + reason;
    }

    /**
     * Tags analytics with name "mopub" on top of the mediator data, so the constructor must run
     * after mediatorData is set.
     */
    private static class MoPubListener implements MoPubNative.MoPubNativeNetworkListener {

        private NativeAdNetworkDownloader outer;
        private FeedSettings analytics;
        final NativeAdNetworkConfig config;

        public MoPubListener(final NativeAdNetworkConfig config, NativeAdNetworkDownloader outer) {
            this.config = config;
            this.outer = outer;
            FeedSettings.FeedOptions ops = FeedSettings.FeedOptions.toBuilder(outer.mediatorData.getOptions())
                    .setNetwork("mopub")
                    .setLabel(config.getLabel())
                    .setUrl(config.getAdUnitId())
                    .build();
            this.analytics = FeedSettings.toBuilder(outer.mediatorData)
                    .setOptions(ops)
                    .build();
        }

        @Override
        public void onNativeLoad(com.mopub.nativeads.NativeAd nativeAd) {
            if (!outer.claim(config)) return;

            final NativeAdCacheEntry entry;

            final BaseNativeAd baseNativeAd = nativeAd.getBaseNativeAd();
            // Anything that is neither of the first two types is cast to StaticNativeAd; any other
            // subtype throws ClassCastException here.
            if (baseNativeAd instanceof FacebookNative.FacebookVideoEnabledNativeAd) {
                entry = new NativeAdCacheEntry(analytics, outer.request.getCacheKey(), new MoPubAd((FacebookNative.FacebookVideoEnabledNativeAd) nativeAd.getBaseNativeAd()));
            } else if (baseNativeAd instanceof VideoNativeAd) {
                entry = new NativeAdCacheEntry(analytics, outer.request.getCacheKey(), new MoPubAd((VideoNativeAd) nativeAd.getBaseNativeAd()));
            } else {
                entry = new NativeAdCacheEntry(analytics, outer.request.getCacheKey(), new MoPubAd((StaticNativeAd) nativeAd.getBaseNativeAd()));
            }

            // The ad is cached, announced and its resources requested before the latch is
            // released. This means the waiting thread resumes only after the ad is in the cache.
            outer.cacheAd(entry);
            outer.postAdLoaded(analytics, outer.request.getCacheKey(), false);
            outer.loadResources(entry);

            outer.releaseLatch();
            // Dropped so the SDK-held listener no longer references the downloader after the
            // result is delivered.
            outer = null;
        }

        @Override
        public void onNativeFail(NativeErrorCode errorCode) {
            if (!outer.claim(config)) return;
            outer.errorMessage = errorCode.toString();
            outer.postAdError(outer.errorMessage, outer.request.getCacheKey(), analytics);
            outer.releaseLatch();
        }
    }

    private static class FlurryListener implements FlurryAdNativeListener {

        private NativeAdNetworkDownloader outer;
        private FeedSettings analytics;
        private final NativeAdNetworkConfig config;

        public FlurryListener(final NativeAdNetworkConfig config, NativeAdNetworkDownloader outer) {
            this.config = config;
            this.outer = outer;
            FeedSettings.FeedOptions ops = FeedSettings.FeedOptions.toBuilder(outer.mediatorData.getOptions())
                    .setNetwork("flurry")
                    .setLabel(config.getLabel())
                    .setUrl(config.getAdUnitId())
                    .build();
            this.analytics = FeedSettings.toBuilder(outer.mediatorData)
                    .setOptions(ops)
                    .build();
        }

        @Override
        public void onShowFullscreen(FlurryAdNative adNative) {
            // intentionally left blank
        }

        @Override
        public void onCloseFullscreen(FlurryAdNative adNative) {
            // intentionally left blank
        }

        @Override
        public void onAppExit(FlurryAdNative adNative) {
            // intentionally left blank
        }

        @Override
        public void onClicked(FlurryAdNative adNative) {
            // intentionally left blank
        }

        @Override
        public void onImpressionLogged(FlurryAdNative adNative) {
            // intentionally left blank
        }

        @Override
        public void onExpanded(FlurryAdNative adNative) {
            // nothing here
        }

        @Override
        public void onCollapsed(FlurryAdNative adNative) {
            // nothing here
        }

        @Override
        public void onFetched(FlurryAdNative adNative) {
            if (!outer.claim(config)) return;

            FlurryAd facebookAd = new FlurryAd(adNative);

            // Impression parameters are merged into analytics before caching, so the cache entry
            // and loaded event carry them.
            FeedSettings.FeedOptions ops = FeedSettings.FeedOptions.toBuilder(analytics.getOptions())
                    .setParams(facebookAd.getAdImpresionParams())
                    .build();
            analytics = FeedSettings.toBuilder(analytics)
                    .setOptions(ops)
                    .build();

            NativeAdCacheEntry entry = new NativeAdCacheEntry(analytics, outer.request.getCacheKey(), facebookAd);

            outer.cacheAd(entry);
            outer.postAdLoaded(analytics, outer.request.getCacheKey(), false);
            outer.loadResources(entry);

            outer.releaseLatch();
            outer = null;
        }

        @Override
        public void onError(FlurryAdNative adNative, FlurryAdErrorType type, int i) {
            if (!outer.claim(config)) return;

            outer.errorMessage = outer.describeFlurryError(type, i);

            outer.postAdError(outer.errorMessage, outer.request.getCacheKey(), analytics);

            // The Flurry ad is destroyed before the waiting thread is released.
            adNative.destroy();
            outer.releaseLatch();
            outer = null;
        }
    }

    private static class AdMobListener extends AdListener implements
            NativeAppInstallAd.OnAppInstallAdLoadedListener,
            NativeContentAd.OnContentAdLoadedListener {

        private NativeAdNetworkDownloader outer;
        /**
         * The bus and cacheKey are kept in fields because click and impression callbacks can
         * arrive after outer has been cleared.
         */
        private final EventBus bus;
        private FeedSettings analytics;
        private String cacheKey;
        final NativeAdNetworkConfig config;

        AdMobListener(final NativeAdNetworkConfig config, NativeAdNetworkDownloader outer) {
            this.config = config;
            this.outer = outer;
            this.bus = outer.mBus;
            FeedSettings.FeedOptions ops = FeedSettings.FeedOptions.toBuilder(outer.mediatorData.getOptions())
                    .setNetwork("admob")
                    .setLabel(config.getLabel())
                    .setUrl(config.getAdUnitId())
                    .build();
            this.analytics = FeedSettings.toBuilder(outer.mediatorData)
                    .setOptions(ops)
                    .build();
        }

        @Override
        public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
            if (!outer.claim(config)) return;
            AdMobAppInstallAd adMobAppInstallAd = new AdMobAppInstallAd(ad);

            FeedSettings.FeedOptions ops = FeedSettings.FeedOptions.toBuilder(analytics.getOptions())
                    .setParams(adMobAppInstallAd.getAdImpresionParams())
                    .build();
            analytics = FeedSettings.toBuilder(analytics)
                    .setOptions(ops)
                    .build();

            NativeAdCacheEntry entry = new NativeAdCacheEntry(analytics, outer.request.getCacheKey(), adMobAppInstallAd);

            outer.cacheAd(entry);
            // cacheKey is set only on a load callback. Click or impression events before that
            // carry a null cacheKey.
            cacheKey = outer.request.getCacheKey();
            outer.postAdLoaded(analytics, cacheKey, false);
            outer.loadResources(entry);

            outer.releaseLatch();
            outer = null;
        }

        @Override
        public void onContentAdLoaded(NativeContentAd ad) {
            if (!outer.claim(config)) return;
            // Content ads are not cached; only the waiting thread is released.
            outer.releaseLatch();
            cacheKey = outer.request.getCacheKey();
            outer = null;
        }

        @Override
        public void onAdFailedToLoad(int httpErrorCode) {
            if (!outer.claim(config)) return;

            outer.errorMessage = FeedbackUtils.errorCodeName(httpErrorCode);

            outer.postAdError(outer.errorMessage, outer.request.getCacheKey(), analytics);

            outer.releaseLatch();
            outer = null;
        }

        @Override
        public void onAdClicked() {
            FeedLog.logDebugMessage("Click logged" + ": analyticsId=" + analytics.getExtras().getValue() + ":adunit=" + analytics.getOptions().getUrl());
            bus.post(new NativeAdClickedEvent(analytics, cacheKey));
        }

        @Override
        public void onAdImpression() {
            FeedLog.logDebugMessage("Impression logged" + ": analyticsId=" + analytics.getExtras().getValue() + ":adunit=" + analytics.getOptions().getUrl());
            bus.post(new NativeAdImpressionEvent(analytics, cacheKey));
        }
    }

    private static class FacebookAdListener implements com.facebook.ads.AdListener, com.facebook.ads.ImpressionListener {

        private NativeAdNetworkDownloader outer;
        /**
         * Held directly for the same reason as in AdMobListener: click and impression callbacks
         * run after outer is cleared.
         */
        private final EventBus bus;
        private FeedSettings analytics;
        private String cacheKey;
        private final NativeAd nativeAd;
        private final NativeAdNetworkConfig config;

        FacebookAdListener(final NativeAdNetworkConfig config, final NativeAd ad, NativeAdNetworkDownloader outer) {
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
            if (!outer.claim(config)) return;
            outer.errorMessage = facebookAdError.getErrorMessage();
            outer.postAdError(outer.errorMessage, outer.request.getCacheKey(), analytics);
            outer.releaseLatch();
            outer = null;
        }

        @Override
        public void onAdLoaded(Ad ad) {
            if (!outer.claim(config)) return;

            FacebookAd facebookAd = new FacebookAd(nativeAd);

            FeedSettings.FeedOptions ops = FeedSettings.FeedOptions.toBuilder(analytics.getOptions())
                    .setParams(facebookAd.getAdImpresionParams())
                    .setVariant(outer.request.getAnalytics().getOptions().getVariant())
                    .build();
            analytics = FeedSettings.toBuilder(analytics)
                    .setOptions(ops)
                    .build();

            NativeAdCacheEntry entry = new NativeAdCacheEntry(analytics, outer.request.getCacheKey(), facebookAd);

            outer.cacheAd(entry);
            cacheKey = outer.request.getCacheKey();
            outer.postAdLoaded(analytics, cacheKey, false);
            outer.loadResources(entry);
            outer.releaseLatch();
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
