package com.avast.android.feed.interstitial;

import android.content.Context;

import com.avast.android.batterysaver.core.FeedHolder;
import com.avast.android.batterysaver.core.FeedLog;
import com.avast.android.batterysaver.core.FeedSettings;
import com.avast.android.feed.NativeAd2;
import com.avast.android.feed.NativeAdCache;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;
import com.avast.android.feed.interstitial.ui.AvastInterstitialActivity;

import javax.inject.Inject;

/**
 * Interstitial shown from a NativeAd2 card through AvastInterstitialActivity. Loading goes through
 * NativeAdCache.
 */
public class AvastInterstitialAd extends AbstractInterstitialAd {
    private final NativeAd2 card;
    @Inject
    FeedHolder mFeedConfigProvider;
    @Inject
    NativeAdCache mNativeAdCache;

    public AvastInterstitialAd(String inAppPlacement, FeedSettings settings, final NativeAd2 card, InterstitialRequestListener requestListener, InterstitialAdListener adListener, int status) {
        super(inAppPlacement, settings, requestListener, adListener);
        setStatus(status);
        this.card = card;

        // The card's own analytics also get the placement as variant, so its events match this
        // ad's.
        card.setAnalytics(FeedSettings.toBuilder(card.getAnalytics())
                .setOptions(FeedSettings.FeedOptions.toBuilder(card.getAnalytics().getOptions())
                        .setVariant(inAppPlacement)
                        .build())
                .build());

        // The cache key is the placement, so two ads built for one placement share a key.
        card.setCacheKey(inAppPlacement);

        setAnalytics(FeedSettings.toBuilder(getAnalytics())
                .setOptions(FeedSettings.FeedOptions.toBuilder(getAnalytics().getOptions())
                        .setId("avast")
                        .build())
                .build());

        // The base constructor already called this override. This second call sets the same fields
        // again.
        injectSelf();
    }

    @Override
    protected void injectSelf() {
        FeedComponentHolder.getComponent().inject(this);
    }

    @Override
    public void load(Context context) {
        // Hands the card to the cache and leaves status unchanged.
        mNativeAdCache.requestLoad(card);
    }

    /**
     * Does nothing, so listeners, status and card survive the destroy() calls in notifyAdFailed
     * and notifyAdClosed.
     */
    @Override
    public void destroy() {

    }

    @Override
    public boolean show(Context context) {
        boolean shown = false;
        // notifyAdShowing runs only after the activity started. Any exception is logged and
        // reported as not shown.
        try {
            AvastInterstitialActivity.start(context, getInAppPlacement(), false);
            notifyAdShowing();
            shown = true;
        } catch (Exception e) {
            FeedLog.logErrorMessage("AvastInterstitialActivity not shown! " + e.getMessage());
        }
        return shown;
    }
}
