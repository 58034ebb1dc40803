package com.avast.android.feed.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.avast.android.batterysaver.core.BackgroundTask;
import com.avast.android.batterysaver.core.FeedLog;
import com.avast.android.batterysaver.core.FeedSettings;
import com.avast.android.feed.NativeAdCache;
import com.avast.android.feed.NativeAd2;
import com.avast.android.feed.cards.Card;
import com.avast.android.feed.events.NativeAdCreativeErrorEvent;
import com.avast.android.feed.events.NativeAdErrorEvent;
import com.avast.android.feed.events.NativeAdLoadedEvent;
import com.avast.android.feed.events.QueryMediatorEvent;
import com.avast.android.feed.events.QueryMediatorFailedEvent;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;
import com.avast.android.feed.internal.loaders.ResourceLoader;
import com.google.android.gms.ads.Correlator;

import javax.inject.Inject;

/**
 * Shared base for native ad downloaders. It loads on its own handler thread and reports results as
 * events on the injected bus.
 */
public abstract class AbstractAdDownloader implements MediatorCorrelatorHandler {

    /**
     * Started only in download. A thread can start only once, so each instance supports a
     * single download call; a second call throws IllegalThreadStateException.
     */
    HandlerThread handlerThread = new HandlerThread("AdThread");

    @Inject
    protected org.greenrobot.eventbus.EventBus mBus;

    @Inject
    protected ResourceLoader mReflectingResourceResolver;

    @Inject
    protected NativeAdCache mNativeAdCache;

    @Inject
    protected Context mContext;

    protected Correlator correlator;

    protected NativeAd2 request;

    protected FeedSettings mediatorData;

    protected String errorMessage;

    private Handler handler;


    public AbstractAdDownloader() {
        // Injection runs in the constructor, so the injected fields are set before any subclass
        // code uses them.
        FeedComponentHolder.getComponent().inject(this);
    }


    @Override
    public void download(NativeAd2 request, Correlator correlator) {
        this.request = request;
        this.correlator = correlator;

        // The thread must be started before its looper is read, or getLooper returns null.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        // loadAd runs after the handler exists, so subclasses may call post from inside loadAd.
        loadAd();
    }

    protected abstract void loadAd();

    /**
     * Valid only after download has created the handler; before that, handler is null.
     */
    protected void post(Runnable run) {
        handler.post(run);
    }

    protected void postAdLoaded(FeedSettings feedSettings, String cacheKey, boolean withCreatives) {
        mBus.post(new NativeAdLoadedEvent(feedSettings, cacheKey, withCreatives));
    }

    protected void postQueryMediator(FeedSettings feedSettings) {
        mBus.post(new QueryMediatorEvent(feedSettings));
    }

    protected void postAdError(String errorMessage, String cacheKey, FeedSettings feedSettings) {
        // A null message is replaced with an empty string, so the error event never carries null.
        if (errorMessage == null) {
            errorMessage = "";
        }
        mBus.post(new NativeAdErrorEvent(errorMessage, cacheKey, feedSettings));
    }

    protected void postQueryMediatorFailed(FeedSettings feedSettings) {
        mBus.post(new QueryMediatorFailedEvent(feedSettings));
    }

    protected void cacheAd(NativeAdCacheEntry cacheEntry) {
        mNativeAdCache.store(cacheEntry);
    }
    protected void loadResources(final NativeAdCacheEntry cacheEntry) {
        new BackgroundTask() {
            @Override
            public void doWork() {
                // A loaded resource whose URL equals the large image URL reports the ad as loaded.
                // If the ad has no large image URL, every loaded resource reports a creative
                // error. If the ad has a large image URL, other resources are ignored.
                mReflectingResourceResolver.setListener(new ResourceLoader.ResourceLoadListener() {
                    @Override
                    public void onResourceLoaded(String resourceUrl, Card card) {
                        if (resourceUrl.equals(cacheEntry.getWrapper().getLargeImageUrl())) {
                            postAdLoaded(cacheEntry.getAdRecord(), request.getCacheKey(), true);
                        } else if (TextUtils.isEmpty(cacheEntry.getWrapper().getLargeImageUrl())) {
                            mBus.post(new NativeAdCreativeErrorEvent("Large image is missing " + resourceUrl, request.getCacheKey(), cacheEntry.getAdRecord()));
                        }
                    }

                    @Override
                    public void onResourceFailed(String resourceUrl, Card card) {
                        // Any failed resource reports a creative error, even when the large image
                        // itself loaded.
                        mBus.post(new NativeAdCreativeErrorEvent("Missing resource: " + resourceUrl, request.getCacheKey(), cacheEntry.getAdRecord()));
                    }
                });
                cacheEntry.getWrapper().load(mReflectingResourceResolver, null, null);
            }
        }.runTask();
    }


    protected void logRequest(NativeAdNetworkConfig networkConfig) {
        // Needs both request and mediatorData to be set, because every field in the message is
        // read from them.
        FeedLog.sdkLogger.debug("Request to load native ad via avast mediation: \n{\n cache id: " + request.getCacheKey() + "\n network: " + networkConfig.getNetwork() + "\n adunit id: " + networkConfig.getAdUnitId() + "\n label: " + networkConfig.getLabel() + "\n analytics card id: " + mediatorData.getExtras().getValue() + "\n session id: " + mediatorData.getIdentity().getId() + "\n tags: " + mediatorData.getIdentity().getScope() + "\n}");
    }

    protected void reportConfigError(Throwable t, NativeAdNetworkConfig networkConfig) {
        // Copies the mediator options and overrides name, title and URL with the network, label
        // and ad unit id, so the error names the network config that failed.
        FeedSettings.FeedOptions options = FeedSettings.FeedOptions.toBuilder(mediatorData.getOptions())
                .setNetwork(networkConfig.getNetwork())
                .setLabel(networkConfig.getLabel())
                .setUrl(networkConfig.getAdUnitId())
                .build();

        reportError(t, FeedSettings.toBuilder(mediatorData).setOptions(options).build());
    }


    protected void reportError(Throwable t, FeedSettings feedSettings) {
        // A throwable with no message gives "SDK error: null". The text is also kept in
        // errorMessage.
        errorMessage = "SDK error: " + t.getMessage();
        FeedLog.sdkLogger.error(errorMessage, t);
        // An empty cache key stands in when no request has been set yet.
        postAdError(errorMessage, request == null ? "" : request.getCacheKey(), feedSettings);
    }
}
