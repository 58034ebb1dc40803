package com.avast.android.feed.cards;

import android.content.Context;

import com.avast.android.batterysaver.core.FeedLog;
import com.avast.android.batterysaver.core.FeedSettings;
import com.avast.android.feed.NativeAdCache;
import com.avast.android.feed.actions.CardAction;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;
import com.avast.android.feed.interstitial.AbstractInterstitialAd;
import com.avast.android.feed.interstitial.CardXPromoInterstitial;
import com.avast.android.feed.interstitial.InterstitialAdListener;
import com.avast.android.feed.interstitial.InterstitialRequestListener;
import com.avast.android.feed.interstitial.XPromoAdWrapper;
import com.avast.android.feed.interstitial.ui.AvastInterstitialActivity;
import com.avast.android.feed.nativead.NativeAdCacheEntry;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Interstitial built from a cross-promo card. It caches the card content and shows it through
 * AvastInterstitialActivity.
 */
public class XPromoInterstitialAd extends AbstractInterstitialAd {

    @Inject
    NativeAdCache mNativeAdCache;

    private CardXPromoInterstitial xPromoCard;
    private WeakReference<Context> contextRef;

    public XPromoInterstitialAd(CardXPromoInterstitial card, String inAppPlacement,
                                FeedSettings analytics, InterstitialRequestListener requestListener,
                                InterstitialAdListener adListener, int status) {
        super(inAppPlacement, analytics, requestListener, adListener);
        setStatus(status);
        xPromoCard = card;
        // Injection must precede load(), which uses mNativeAdCache. Unlike AbstractJsonCard, this
        // does not check the component for null.
        injectSelf();
        // The network name is fixed, and the variant is replaced by the in-app placement.
        setAnalytics(FeedSettings.toBuilder(getAnalytics())
                        .setOptions(FeedSettings.FeedOptions.toBuilder(getAnalytics().getOptions())
                                .setNetwork("avast_cross_promo")
                                .setVariant(inAppPlacement) // variant is used as our in app placement
                                .build())
                        .build()
        );
    }

    @Override
    protected void injectSelf() {
        FeedComponentHolder.getComponent().inject(this);
    }

    @Override
    public boolean show(Context context) {
        // Held weakly so the ad does not keep the context alive. The close action runs only if it
        // is still reachable.
        contextRef = new WeakReference<>(context);
        boolean isShown;
        // Any failure to start the activity is logged and reported as false. notifyAdShowing runs
        // only after a successful start.
        try {
            AvastInterstitialActivity.start(context, getInAppPlacement(), false);
            notifyAdShowing();
            isShown = true;
        } catch (Exception e) {
            isShown = false;
            FeedLog.logErrorMessage("AvastInterstitialActivity not shown! " + e.getMessage());
        }
        return isShown;
    }

    @Override
    public void load(Context context) {
        CardAction action = xPromoCard.mAction;
        XPromoAdWrapper xPromoAd = new XPromoAdWrapper(xPromoCard.mIconRes, xPromoCard.mImageRes,
                xPromoCard.mTitle, xPromoCard.mText, action == null ? "" : action.getLabel());
        // The entry carries the same placement that show() passes to AvastInterstitialActivity.
        mNativeAdCache.store(new NativeAdCacheEntry(getAnalytics(), getInAppPlacement(), xPromoAd));
        // always successfully loaded
        notifyAdLoaded();
    }

    @Override
    protected void onInterstitialClosed(int closeCode) {
        // Only close code 1 runs the card action. Every close is still reported below.
        if (closeCode == 1
                && xPromoCard != null && xPromoCard.hasAction()
                && contextRef != null && contextRef.get() != null) {
            xPromoCard.getAction().call(xPromoCard, contextRef.get());
        }
        super.notifyAdClosed(closeCode);
    }

    @Override
    public void destroy() {
        // Only the context reference is released. The card and cache entry stay.
        contextRef = null;
    }
}
