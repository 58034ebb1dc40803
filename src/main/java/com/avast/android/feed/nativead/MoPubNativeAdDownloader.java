package com.avast.android.feed.nativead;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.avast.android.batterysaver.core.BackgroundTask;
import com.avast.android.batterysaver.core.FeedLog;
import com.avast.android.batterysaver.core.FeedSettings;
import com.avast.android.feed.FeedResources;
import com.avast.android.feed.events.NativeAdClickedEvent;
import com.avast.android.feed.events.NativeAdImpressionEvent;
import com.mopub.nativeads.AdMobCustomEventNative;
import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.FacebookNative;
import com.mopub.nativeads.FlurryCustomEventNative;
import com.mopub.nativeads.MoPubCustomEventNative;
import com.mopub.nativeads.MoPubCustomEventVideoNative;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.StaticNativeAd;
import com.mopub.nativeads.VideoNativeAd;

import org.greenrobot.eventbus.EventBus;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Loads one MoPub native ad for the current request, turns the result into a cached
 * NativeAdWrapper, and posts load, error, impression and click events on the bus.
 */
public class MoPubNativeAdDownloader extends AbstractAdDownloader {

    /**
     * These assets are asked of MoPub on every request, through the RequestParameters built in
     * makeRequest.
     */
    private EnumSet<RequestParameters.NativeAdAsset> requestedAssets = EnumSet.of(
            RequestParameters.NativeAdAsset.TITLE,
            RequestParameters.NativeAdAsset.TEXT,
            RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT,
            RequestParameters.NativeAdAsset.MAIN_IMAGE,
            RequestParameters.NativeAdAsset.ICON_IMAGE,
            RequestParameters.NativeAdAsset.STAR_RATING);

    @Inject
    public MoPubNativeAdDownloader() {

    }

    /**
     * Only the first configured network is used. An empty list or a null first entry ends the load
     * without posting any event.
     */
    @Override
    protected void loadAd() {
        List<NativeAdNetworkConfig> networks = request.getNetworks();

        if (networks == null || networks.size() == 0 || networks.get(0) == null) {
            return; // do nothing
        }

        final NativeAdNetworkConfig network = networks.get(0);

        // The mediator record keeps the request's analytics and stores the ad unit id as url, the
        // label as title and "mopub" as id. Later events carry this record.
        this.mediatorData = FeedSettings.toBuilder(request.getAnalytics())
                .setOptions(FeedSettings.FeedOptions.builder()
                        .setUrl(network.getAdUnitId())
                        .setLabel(network.getLabel())
                        .setId("mopub")
                        .build())
                .build();
        postQueryMediator(mediatorData);
        // errorMessage is cleared before the request so an earlier failure is not counted against
        // this attempt.
        new BackgroundTask() {
            @Override
            public void doWork() {
                errorMessage = null;
                requestAd(network);
            }
        }.runTask();
    }

    private boolean hasError() {
        return errorMessage != null;
    }

    /**
     * Only configs whose network is exactly "mopub" and that have a non-empty ad unit id are
     * requested; any other config returns false. Any Throwable from the posted MoPub call is
     * reported as a config error instead of propagating.
     */
    protected boolean requestAd(final NativeAdNetworkConfig config) {
        boolean requested = false;
        logRequest(config);
        if (!TextUtils.isEmpty(config.getNetwork()) && !TextUtils.isEmpty(config.getAdUnitId()) && config.getNetwork().equals("mopub")) {
            post(new Runnable() {
                @Override
                public void run() {
                    try {
                        makeRequest(config);
                    } catch (Throwable e) {
                        reportConfigError(e, config);
                    }
                }
            });
            requested = !hasError();
        }
        return requested;
    }

    protected void makeRequest(final NativeAdNetworkConfig config) {
        // The listener and the MoPubNative need each other, so the loader is attached after
        // construction. The listener destroys it after the first result.
        NativeAdLoadListener listener = new NativeAdLoadListener(this);
        MoPubNative moPubNative = new MoPubNative(mContext, config.getAdUnitId(), listener);
        listener.setLoader(moPubNative);

        Map<String, Object> localExtras = new HashMap<>();
        localExtras.put("ad_choices_placement", mContext.getResources().getBoolean(FeedResources.FeedIds.feed_is_rtl)
                ? 0
                : 1);
        localExtras.put("orientation_preference", 2);
        moPubNative.setLocalExtras(localExtras);

        RequestParameters requestParameters = new RequestParameters.Builder()
                .desiredAssets(requestedAssets)
                .build();

        // This renderer only decides which ad types are accepted; it builds no views.
        moPubNative.registerAdRenderer(new NativeAdTypeRenderer());
        moPubNative.makeRequest(requestParameters);
    }

    /**
     * Passes MoPub load callbacks to the owner once. After the first success or failure both
     * references are dropped and the MoPubNative is destroyed, so later callbacks reach nobody.
     */
    private static class NativeAdLoadListener implements MoPubNative.MoPubNativeNetworkListener {

        private MoPubNativeAdDownloader owner;

        private MoPubNative loader;

        NativeAdLoadListener(@NonNull MoPubNativeAdDownloader owner) {
            this.owner = owner;
        }

        @Override
        public void onNativeLoad(NativeAd ad) {
            if (owner != null) {
                owner.handleLoadedAd(ad);
            }
            release();
        }

        @Override
        public void onNativeFail(NativeErrorCode errorCode) {
            if (owner != null) {
                owner.handleLoadError(errorCode);
            }
            release();
        }

        public void setLoader(@NonNull MoPubNative loader) {
            this.loader = loader;
        }

        private void release() {
            owner = null;
            if (loader != null) {
                loader.destroy();
                loader = null;
            }
        }
    }

    /**
     * An ad type with no matching wrapper is reported as an ad error and is not cached.
     */
    private void handleLoadedAd(@NonNull NativeAd ad) {
        NativeAdWrapper coreAd = createAdWrapper(ad);

        if (coreAd == null) {
            postAdError("No ad wrapper found", request.getCacheKey(), mediatorData);
        } else {
            NativeAdCacheEntry entry = new NativeAdCacheEntry(FeedSettings.toBuilder(mediatorData).build(), request.getCacheKey(), coreAd);
            cacheAd(entry);

            // need to update with cacheAd changes
            mediatorData = entry.getAdRecord();

            // The listener gets the record as stored in the cache entry, so impression and click
            // events carry any timestamp and network name the entry stamped.
            ad.setMoPubNativeEventListener(new NativeAdEventListener(mBus, mediatorData, request.getCacheKey()));

            postAdLoaded(mediatorData, request.getCacheKey(), false);
            loadResources(entry);
        }
    }

    /**
     * Storing the error text makes hasError() true. Both the ad error and the mediator failure are
     * then posted.
     */
    private void handleLoadError(@NonNull NativeErrorCode errorCode) {
        this.errorMessage = errorCode.toString();
        postAdError(errorMessage, request.getCacheKey(), mediatorData);
        postQueryMediatorFailed(mediatorData);
    }

    /**
     * Maps the adapter-specific inner ad to a wrapper. Exact adapter types are checked before the
     * generic StaticNativeAd and VideoNativeAd cases. Any unmatched type yields null, as does an
     * AdMob ad that is neither app-install nor content.
     */
    @Nullable
    private static NativeAdWrapper createAdWrapper(@NonNull NativeAd ad) {
        BaseNativeAd innerAd = ad.getBaseNativeAd();

        if (innerAd instanceof StaticNativeAd) {
            if (innerAd instanceof FacebookNative.FacebookStaticNativeAd) {
                return new FacebookAd((((FacebookNative.FacebookStaticNativeAd) innerAd).getNativeAd()));
            } else if (innerAd instanceof MoPubCustomEventNative.MoPubStaticNativeAd) {
                return new MoPubAd((StaticNativeAd) innerAd);
            } else if (innerAd instanceof FlurryCustomEventNative.FlurryStaticNativeAd) {
                // FlurryAd takes the outer NativeAd; the other wrappers take the inner ad.
                return new FlurryAd(ad);
            } else if (innerAd instanceof AdMobCustomEventNative.GooglePlayServicesNativeAd) {
                AdMobCustomEventNative.GooglePlayServicesNativeAd gms = (AdMobCustomEventNative.GooglePlayServicesNativeAd) innerAd;
                if (gms.isNativeAppInstallAd()) {
                    return new AdMobAppInstallAd(gms.getAppInstallAd(), gms);
                } else if (gms.isNativeContentAd()) {
                    return new AdMobContentAd(gms.getContentAd(), gms);
                }
            }
        } else {
            if (innerAd instanceof FacebookNative.FacebookVideoEnabledNativeAd) {
                return new FacebookAd((((FacebookNative.FacebookVideoEnabledNativeAd) innerAd).getNativeAd()));
            } else if (innerAd instanceof VideoNativeAd) {
                FeedLog.sdkLogger.debug("Received video native ad");
                if (innerAd instanceof MoPubCustomEventVideoNative.MoPubVideoNativeAd) {
                    return new MoPubAd((VideoNativeAd) innerAd);
                }
            }
        }

        return null;
    }

    /**
     * Forwards MoPub impression and click callbacks to the bus, tagged with the record and cache
     * key captured when the ad loaded.
     */
    private static class NativeAdEventListener implements NativeAd.MoPubNativeEventListener {
        private final EventBus bus;
        private final FeedSettings adRecord;
        private final String cacheKey;

        NativeAdEventListener(EventBus bus, FeedSettings adRecord, String cacheKey) {
            this.bus = bus;
            this.adRecord = adRecord;
            this.cacheKey = cacheKey;
        }

        @Override
        public void onImpression(View view) {
            FeedLog.sdkLogger.debug("Impression logged: analyticsId=" + adRecord.getExtras().getValue() + ":adunit=" + adRecord.getOptions().getUrl());
            bus.post(new NativeAdImpressionEvent(adRecord, cacheKey));
        }

        @Override
        public void onClick(View view) {
            FeedLog.sdkLogger.debug("Click logged: analyticsId=" + adRecord.getExtras().getValue() + ":adunit=" + adRecord.getOptions().getUrl());
            bus.post(new NativeAdClickedEvent(adRecord, cacheKey));
        }
    }

}
