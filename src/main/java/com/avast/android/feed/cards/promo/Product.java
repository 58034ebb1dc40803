/*
 * Holds one grid product as Gson parses it from the feed JSON, and implements NativeAd2 so that it
 * can also carry a native ad taken from the native ad cache. Gson skips the transient fields,
 * which hold runtime state: the analytics settings, the cache key, the loaded ad wrapper and
 * whether the ad overlay is shown. loadAdFromCache fills the wrapper and merges the cached ad's
 * options into the analytics. Until it succeeds, the AdChoices getters return null.
 */
package com.avast.android.feed.cards.promo;

import com.avast.android.batterysaver.core.FeedLog;
import com.avast.android.batterysaver.core.FeedSettings;
import com.avast.android.batterysaver.core.FeedbackUtils;
import com.avast.android.feed.NativeAd2;
import com.avast.android.feed.NativeAdCache;
import com.avast.android.feed.cards.grid.AdCard;
import com.avast.android.feed.nativead.NativeAdCacheEntry;
import com.avast.android.feed.nativead.NativeAdNetworkConfig;
import com.avast.android.feed.nativead.NativeAdWrapper;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One item of a product grid card: an app of the vendor (its package names, comma separated) or,
 * without package names, a native ad unit loaded like a native ad card.
 */
public class Product implements NativeAd2 {

    @SerializedName("packageNames")
    private String mPackageNames;

    @SerializedName("iconUrl")
    private String mIconUrl;

    @SerializedName("label")
    private String mLabel;

    @SerializedName("contentDescription")
    private String mContentDescription;

    @SerializedName("analyticsId")
    private String mAnalyticsId;

    /**
     * Stays "none" when the JSON omits the "mediator" key.
     */
    @SerializedName("mediator")
    private String mMediatorName = "none";

    @SerializedName("networks")
    private List<NativeAdNetworkConfig> mNetworks;

    private transient FeedSettings mAnalytics;

    private transient String mCacheKey;

    private transient NativeAdWrapper mNativeAdWrapper;

    /**
     * AbstractAdOverlayView.close clears this flag when its overlay is removed.
     */
    private transient boolean mOverlayShown;

    public String getPackageNames() {
        return mPackageNames;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getContentDescription() {
        return mContentDescription;
    }

    public String getAnalyticsId() {
        return mAnalyticsId;
    }

    public NativeAdWrapper getNativeAdWrapper() {
        return mNativeAdWrapper;
    }

    public boolean isOverlayShown() {
        return mOverlayShown;
    }

    public void setOverlayShown(boolean overlayShown) {
        mOverlayShown = overlayShown;
    }

    @Override
    public int getAdChoiceLogoPosition() {
        // This is fixed at the top and does not depend on the loaded ad.
        return AdCard.ADCHOICE_POSITION_TOP;
    }

    @Override
    public String getAdChoicesClickUrl() {
        // Null until loadAdFromCache has found an ad, like the logo URL below.
        return mNativeAdWrapper != null ? mNativeAdWrapper.getAdChoicesClickUrl() : null;
    }

    @Override
    public String getAdChoicesLogoUrl() {
        return mNativeAdWrapper != null ? mNativeAdWrapper.getAdChoicesUrl() : null;
    }

    @Override
    public FeedSettings getAnalytics() {
        return mAnalytics;
    }

    @Override
    public void setAnalytics(FeedSettings analytics) {
        mAnalytics = analytics;
    }

    /**
     * Like a native ad card's: the last segment of the analytics id unless set.
     */
    @Override
    public String getCacheKey() {
        // A key given to setCacheKey takes precedence; otherwise the key is derived once from the
        // analytics id. If lastSegment returns null, the field stays null and the derivation is
        // repeated on every call.
        if (mCacheKey == null) {
            mCacheKey = FeedbackUtils.lastSegment(mAnalyticsId);
        }
        return mCacheKey;
    }

    @Override
    public void setCacheKey(String cacheKey) {
        mCacheKey = cacheKey;
    }

    @Override
    public List<NativeAdNetworkConfig> getNetworks() {
        return mNetworks;
    }

    @Override
    public String getMediatorName() {
        return mMediatorName;
    }

    @Override
    public boolean loadAdFromCache(NativeAdCache nativeAdCache) {
        // An ad already held is kept, so repeated calls neither read the cache again nor replace
        // it.
        if (mNativeAdWrapper != null) {
            return true;
        }
        final NativeAdCacheEntry entry = nativeAdCache.getAd(getCacheKey());
        // With no cache entry for this key, the product stays without an ad and the caller gets
        // false.
        if (entry == null) {
            return false;
        }
        // The analytics are rebuilt with the cached record's options before the wrapper is taken.
        // As a result, getAnalytics then carries the options that the cached ad was loaded with.
        mAnalytics = FeedSettings.toBuilder(mAnalytics).setOptions(entry.getAdRecord().getOptions()).build();
        mNativeAdWrapper = entry.getWrapper();
        FeedLog.logDebugMessage("Key " + getCacheKey() + " successfully loaded from cache.");
        return true;
    }
}
