package com.avast.android.batterysaver.promo.adfeed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.avast.android.batterysaver.R;
import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.tracking.dimensions.BatterySaverDimensions;
import com.avast.android.tracking.Tracker;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Shared wrapper around Facebook's NativeAdsManager that also records ad availability as a tracker
 * dimension.
 */
@Singleton
public class FacebookAdsService implements NativeAdsManager.Listener {

    private final Context context;
    private final ShepherdService shepherdService;
    private NativeAdsManager adsManager;
    /**
     * A value of 0 or less disables ads: no manager is created, and guarded methods never touch
     * adsManager.
     */
    private byte preloadCount;
    private boolean loading;
    private byte pendingCount = 1;
    private OnLoadedListener loadedListener;
    private final Tracker tracker;
    private final ThumbnailLoaderService thumbnailLoader;


    /**
     * Facebook loading types. Based on that the prefetching/preloading limits are adjusted
     */
    public enum FacebookLoadType {
        START,
        RESULT
    }

    @Inject
    public FacebookAdsService(
            Context context,
            ShepherdService shepherdService,
            ThumbnailLoaderService thumbnailLoader,
            Tracker tracker
    ) {
        this.context = context;
        this.shepherdService = shepherdService;
        this.thumbnailLoader = thumbnailLoader;
        this.tracker = tracker;

        init();
    }

    protected void init() {
        // The resource default is read first and Shepherd may override it; the byte conversion
        // wraps values above 127, e.g. 200 becomes -56, which disables ads.
        preloadCount = (byte) context.getResources().getInteger(R.integer.ad_feed_fb_ads_preload_limit_default);

        try {
            preloadCount = this.shepherdService.getVariable("fb_ads_preload", preloadCount).byteValue();
        } catch (Exception e) {
            Alfs.adFeed.error("FacebookAdsService.init() failed because of Shepherd error", e);
        }

        if (preloadCount > 0) {
            createAdsManager();
        }
    }

    /**
     * Starts loading the ads
     */
    public synchronized void loadAds(FacebookLoadType type) {
        if (preloadCount > 0) {
            // loading blocks a second request while one is in flight; onAdsLoaded and onAdError
            // both clear it.
            if (!isAdsLoaded() && !loading) {
                loading = true;
                Alfs.adFeed.debug("FacebookAdsService.loadAds()");
                adsManager.loadAds();
            }

            // Result loads also ask for images of two ads; before any ads arrive this only raises
            // pendingCount.
            if (type == FacebookLoadType.RESULT) {
                prefetchAds(2);
            }
        }
    }

    /**
     * Checks if ads have been loaded or not
     *
     * @return true is any ads are ready to be shown
     */
    public boolean isAdsLoaded() {
        // preloadCount is checked first so that adsManager is not touched when it was never
        // created.
        return preloadCount > 0 && adsManager.isLoaded();
    }

    /**
     * Sets listener which is called when the loading is complete
     */
    public void setOnLoadedListener(OnLoadedListener listener) {
        loadedListener = listener;
    }

    public void createAdsManager() {
        String id = context.getString(R.string.ad_feed_config_feed_fb_production_placement_id);
        adsManager = new NativeAdsManager(context, id, preloadCount);
        adsManager.disableAutoRefresh();
        adsManager.setListener(this);
    }

    /**
     * Returns null and starts a load while no ads are loaded, so callers must handle null.
     */
    public NativeAd getNextAd() {
        NativeAd ad = null;

        if (!isAdsLoaded()) {
            loadAds(FacebookLoadType.START);
        } else {
            ad = adsManager.nextNativeAd();
        }

        return ad;
    }

    /**
     * Requires preloadCount > 0; otherwise adsManager is null.
     */
    public int getAdCount() {
        return adsManager.getUniqueNativeAdCount();
    }

    @Override
    public void onAdsLoaded() {
        loading = false;
        Alfs.adFeed.debug("FacebookAdsService.onAdsLoaded() - " + adsManager.getUniqueNativeAdCount());

        if (adsManager.getUniqueNativeAdCount() > 0) {
            tracker.setDimension(
                    BatterySaverDimensions.Dimension.AD_FEED_FB_AVAILABLE.getIndex(),
                    BatterySaverDimensions.Dimension.AD_FEED_FB_AVAILABLE.getValue());
        } else {
            tracker.setDimension(
                    BatterySaverDimensions.Dimension.AD_FEED_FB_NOT_AVAILABLE.getIndex(),
                    BatterySaverDimensions.Dimension.AD_FEED_FB_NOT_AVAILABLE.getValue());
        }

        // Runs the prefetch requested before loading finished; pendingCount starts at 1.
        prefetchAds(pendingCount);

        if (loadedListener != null) {
            loadedListener.onAdsLoaded();
        }
    }

    @Override
    public void onAdError(AdError adError) {
        loading = false;
        Alfs.adFeed.error("FacebookAdsService.onAdError() - " + adError.getErrorMessage());
        tracker.setDimension(
                BatterySaverDimensions.Dimension.AD_FEED_FB_NOT_AVAILABLE.getIndex(),
                BatterySaverDimensions.Dimension.AD_FEED_FB_NOT_AVAILABLE.getValue());

        if (loadedListener != null) {
            loadedListener.onAdError();
        }
    }

    /**
     * Prefetches ad cover images and icons through the thumbnail loader.
     * If the ads are not loaded yet, the count is remembered for later.
     *
     * @param count number of ads to prefetch
     */
    private synchronized void prefetchAds(int count) {
        // Before loading finishes, the largest request is kept: pending 1 followed by a request
        // for 2 leaves 2.
        if (!isAdsLoaded()) {
            pendingCount = (byte) Math.max(count, pendingCount);
            return;
        }

        NativeAd nativeAd;

        // Walks every unique ad, but loads cover and icon only for the first count of them.
        for (int i = 0; i < adsManager.getUniqueNativeAdCount(); i++) {
            nativeAd = adsManager.nextNativeAd();

            if (i < count) {
                thumbnailLoader.loadImage(nativeAd.getAdCoverImage().getUrl(), new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        Alfs.adFeed.debug("FacebookAdsService.onLoadingComplete() FB ADV cover image: " + imageUri);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                    }
                });
                thumbnailLoader.loadImage(nativeAd.getAdIcon().getUrl(), null);
            }
        }
    }

    public static interface OnLoadedListener {
        void onAdsLoaded();

        void onAdError();
    }
}
