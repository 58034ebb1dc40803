package com.avast.android.feed.interstitial;

import android.content.Context;

import com.avast.android.batterysaver.core.FeedHolder;
import com.avast.android.batterysaver.core.FeedLog;
import com.avast.android.batterysaver.core.FeedSettings;
import com.avast.android.batterysaver.core.FeedbackUtils;
import com.avast.android.feed.FeedModel;
import com.avast.android.feed.FeedModelCache;
import com.avast.android.feed.NativeAdCache;
import com.avast.android.feed.events.InterstitialAdClickedEvent;
import com.avast.android.feed.events.InterstitialAdClosedEvent;
import com.avast.android.feed.events.InterstitialAdFailedEvent;
import com.avast.android.feed.events.InterstitialAdImpressionEvent;
import com.avast.android.feed.events.InterstitialAdLoadedEvent;
import com.avast.android.feed.events.InterstitialAdShownEvent;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Status values used here: 0 after construction or failure, 1 the only state notifyAdLoaded
 * accepts, 2 ready, 3 showing, 4 closed, 5 after the base destroy().
 */
public abstract class AbstractInterstitialAd implements InterstitialAd {

    public static final int INTERSTITIAL_EVENT_ID = 100;

    @Inject
    EventBus mBus;
    @Inject
    FeedHolder mFeedConfigProvider;
    @Inject
    FeedModelCache mFeedModelCache;
    @Inject
    Context mContext;
    @Inject
    NativeAdCache mNativeAdCache;

    private int status;

    private final String inAppPlacement;
    private FeedSettings analytics;
    private InterstitialRequestListener requestListener;
    private InterstitialAdListener adListener;


    /**
     * Injection runs first, so the injected fields are set before the rest of the constructor. The
     * analytics copy carries the placement as its variant, so every event from this ad is tagged
     * with it.
     */
    protected AbstractInterstitialAd(String inAppPlacement, FeedSettings settings, InterstitialRequestListener requestListener, InterstitialAdListener adListener) {
        injectSelf();
        this.requestListener = requestListener;
        this.adListener = adListener;
        this.inAppPlacement = inAppPlacement;
        this.analytics = FeedSettings.toBuilder(settings)
                .setOptions(FeedSettings.FeedOptions.toBuilder(settings.getOptions())
                        .setVariant(this.inAppPlacement)
                        .build())
                .build();
        // Subclass constructors overwrite this start value with their status argument.
        setStatus(0);
    }

    protected void injectSelf() {
        FeedComponentHolder.getComponent().inject(this);
    }

    protected String getInAppPlacement() {
        return inAppPlacement;
    }

    protected FeedSettings getAnalytics() {
        return analytics;
    }

    protected void setAnalytics(FeedSettings analytics) {
        this.analytics = analytics;
    }

    protected String getInterstitialFeedId() {
        return mFeedConfigProvider.getFeed().getInterstitialFeedId();
    }

    FeedModel getFeedModel() {
        return mFeedModelCache.getFeed(getInterstitialFeedId());
    }

    public InterstitialRequestListener getRequestListener() {
        return requestListener;
    }

    public InterstitialAdListener getAdListener() {
        return adListener;
    }

    @Override
    public int getStatus() {
        return status;
    }

    protected void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void destroy() {
        requestListener = null;
        adListener = null;
        setStatus(5);
    }

    @Override
    public boolean isReady() {
        return getStatus() == 2;
    }

    /**
     * Only a load in progress (status 1) moves to ready. A repeated or late callback in any other
     * status sends nothing.
     */
    public void notifyAdLoaded() {
        if (getStatus() == 1) {
            setStatus(2);

            if (requestListener != null) {

                // The listener is captured because destroy() may clear the field before the posted
                // runnable runs on the main thread.
                final InterstitialRequestListener listener = requestListener;

                FeedbackUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.onInterstitialLoaded();
                    }
                });
            }

            mBus.post(new InterstitialAdLoadedEvent(
                    FeedSettings.toBuilder(getAnalytics())
                            .build()));
        }
    }

    /**
     * Status drops to 0 before anything is sent. The listener is captured first because destroy()
     * at the end may clear the field before the callback runs.
     */
    protected void notifyAdFailed(final String error) {
        setStatus(0);

        if (requestListener != null) {

            final InterstitialRequestListener listener = requestListener;

            FeedbackUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    listener.onInterstitialFailed(error);
                }
            });
        }

        mBus.post(new InterstitialAdFailedEvent(
                FeedSettings.toBuilder(getAnalytics())
                        .build(),
                error));

        destroy();
    }

    /**
     * Same order as notifyAdFailed: status 4, then callback and bus event, then destroy().
     */
    protected void notifyAdClosed(final int result) {
        setStatus(4);


        if (adListener != null) {

            final InterstitialAdListener listener = adListener;

            FeedbackUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    listener.onInterstitialAdClosed(result);
                }
            });
        }
        mBus.post(new InterstitialAdClosedEvent(
                FeedSettings.toBuilder(getAnalytics())
                        .build(),
                result));

        destroy();
    }

    protected void onInterstitialClosed(int result) {
    }

    /**
     * Sets status 3 and posts the event, with no listener callback.
     */
    protected void notifyAdShowing() {
        setStatus(3);
        mBus.post(new InterstitialAdShownEvent(
                FeedSettings.toBuilder(getAnalytics())
                        .build()));
    }

    @Override
    abstract public void load(Context context);

    /**
     * @return if ad is shown immediately
     */
    @Override
    abstract public boolean show(Context context);

    /**
     * Posts the analytics object itself, while the other events get one rebuilt from a builder.
     * The id only goes into the log line.
     */
    protected void logAndNotifyAdImpression(String id) {
        FeedLog.logDebugMessage("Impression logged: analyticsId=" + analytics.getExtras().getValue() + ":adunit=" + id);
        mBus.post(new InterstitialAdImpressionEvent(analytics));
    }

    protected void logAndNotifyAdClick(String id) {
        FeedLog.logDebugMessage("Click logged: analyticsId=" + analytics.getExtras().getValue() + ":adunit=" + id);
        mBus.post(new InterstitialAdClickedEvent(analytics));
    }
}
