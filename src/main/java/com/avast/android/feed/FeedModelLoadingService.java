package com.avast.android.feed;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.avast.android.batterysaver.core.BackgroundTask;
import com.avast.android.batterysaver.core.CustomParametersHolder;
import com.avast.android.batterysaver.core.FeedHolder;
import com.avast.android.batterysaver.core.FeedLog;
import com.avast.android.batterysaver.core.FeedSettings;
import com.avast.android.batterysaver.core.FeedbackUtils;
import com.avast.android.batterysaver.core.ParamsHolder;
import com.avast.android.feed.events.FeedLoadingErrorEvent;
import com.avast.android.feed.events.FeedLoadingFinishedEvent;
import com.avast.android.feed.events.FeedLoadingStartedEvent;
import com.avast.android.feed.events.FeedParsingFinishedEvent;
import com.avast.android.feed.internal.FeedModelDeserializer;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;
import com.avast.android.feed.internal.device.di.ParamsComponentProvider;
import com.avast.android.feed.internal.loaders.AnalyticsIdStripper;
import com.avast.android.feed.internal.loaders.FeedCache;
import com.avast.android.feed.internal.loaders.NetworkFeedDataLoader;

import org.greenrobot.eventbus.EventBus;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * This service loads FeedModels from Json but be aware this is a heavy operation so avoid running this service on main thread.
 */
public class FeedModelLoadingService extends IntentService {
    /**
     * Set at the start of each handled intent and read by the load helpers to tag analytics.
     */
    private FeedSettings.Identity feedRequest;

    @Inject
    ParamsComponentProvider mParamsComponentHolder;
    /**
     * Taken from the params component after injection. applyModel may mark it invalid.
     */
    private transient ParamsHolder paramsHolder;

    @Inject
    FeedModelDeserializer<String> mDeserializer;

    @Inject
    EventBus mBus;

    @Inject
    CustomParametersHolder mCustomParametersHolder;

    @Inject
    FeedHolder mFeedConfigProvider;

    @Inject
    FeedConfig mFeedConfig;

    @Inject
    @Named("FeedReloadTimeout")
    transient long mFeedModelTimeoutMillis;

    @Inject
    @Named("FeedBadNetworkTimeout")
    transient long mBadNetworkTimeout;

    @Inject
    Feed mFeed;

    @Inject
    NetworkFeedDataLoader mNetworkFeedDataLoader;

    @Inject
    FeedCache mFileFeedDataLoader;

    @Inject
    FeedModelCache mFeedModelCache;

    @Inject
    NativeAdCache mNativeAdCache;

    @Inject
    com.avast.android.feed.nativead.NativeAdCacheCommandHandler mNativeAdCacheDumper;

    public static void startLoading(Context context, String feedId, String... tags) {
        context.startService(createIntent(context, feedId, false, tags));
    }

    public static void startLoadingWithReload(Context context, String feedId, boolean reload, String... tags) {
        context.startService(createIntent(context, feedId, reload, tags));
    }

    static Intent createIntent(Context context, String feedId, boolean reload, String... tags) {
        Intent intent = new Intent(context, FeedModelLoadingService.class);
        intent.putExtra("feed.id", feedId);
        intent.putExtra("avast.forceReloadFeed", reload);
        // The tags are joined with semicolons into one string, which is read back as the request
        // scope.
        intent.putExtra("feed.tags", FeedbackUtils.joinWithSemicolon(tags));

        return intent;
    }

    public FeedModelLoadingService() {
        super("FeedModelLoadingService");
    }

    /**
     * Must run before any injected field is read. onHandleIntent calls it only after the init
     * check.
     */
    void injectDependencies() {
        // inject dependencies
        FeedComponentHolder.getComponent().inject(this);
        paramsHolder = mParamsComponentHolder.getParamsComponent().getScreenParams();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents arriving before Feed is initialized are dropped without any event.
        if (intent == null || !Feed.getInstance().isInitialized()) {
            return;
        }

        injectDependencies();

        String feedId = intent.getStringExtra("feed.id");
        String scope = intent.getStringExtra("feed.tags");
        boolean forceReload = intent.getBooleanExtra("avast.forceReloadFeed", false);

        feedRequest = FeedSettings.Identity
            .withTag(feedId)
            .setScope(scope)
            .build();

        // An empty feed ID still reports an error, with the identity built above.
        if (TextUtils.isEmpty(feedId)) {
            mBus.post(new FeedLoadingErrorEvent(feedRequest));
            return;
        }

        boolean isPreloadFeed = feedId.equals(mFeedConfigProvider.getFeed().getPreloadFeedId());
        boolean isInterstitialFeed = feedId.equals(mFeedConfigProvider.getFeed().getInterstitialFeedId());
        // Preload and interstitial feeds never use the asset fallback, and a system property can
        // turn fallback off for all feeds.
        boolean enableFallback = !Boolean.getBoolean("avast.feed.dontRequireFallback") && !isPreloadFeed && !isInterstitialFeed;

        // Refreshed before createAnalyticsBuilder reads the flow ID from it.
        mCustomParametersHolder.refresh();

        notifyLoadingStarted(FeedSettings.builder()
            .setIdentity(feedRequest)
            .setPlacement(createAnalyticsBuilder(feedId)
                .setVisible(isPreloadFeed)
                .setHidden(isInterstitialFeed)
                .setSource(feedId)
                .build())
            .build());

        // The order is disk first, then the asset fallback, then the network.
        FeedModel feedModel = loadFromDisk(feedId);
        if (feedModel == null) { // not found on disk, try to load from network
            FeedModel fallbackModel = null;
            if (enableFallback) {
                // get fallback from assets
                fallbackModel = loadFallbackModel(feedId);
                // With fallback enabled and no asset present, loading stops with an error without
                // trying the network.
                if (fallbackModel == null) {
                    notifyLoadingError(feedRequest);
                    return;
                } else {
                    // The fallback is applied and cached before the network request, so a model
                    // exists even if that request fails.
                    applyModel(fallbackModel, true, false, false);
                }
            }

            // load from network, waiting at most the bad network timeout
            feedModel = loadFromNetwork(feedId, mBadNetworkTimeout, TimeUnit.MILLISECONDS);
            // If the network fails and there is no fallback, an error event is sent.
            if (feedModel != null) {
                notifyParsingFinished(feedModel.getAnalyticsData());

                // Profile refresh only for regular feeds, native ads for all but interstitial, and
                // the without-user flag for preload and interstitial feeds.
                applyModel(feedModel, !isPreloadFeed && !isInterstitialFeed, !isInterstitialFeed, isPreloadFeed || isInterstitialFeed);
                notifyLoadingFinished(feedModel.getAnalyticsData());
            } else if (fallbackModel != null) {
                // network failed, report the fallback
                notifyParsingFinished(fallbackModel.getAnalyticsData());
                notifyLoadingFinished(fallbackModel.getAnalyticsData());
            } else {
                notifyLoadingError(feedRequest);
            }
        } else { // Feed loaded from disk
            notifyParsingFinished(feedModel.getAnalyticsData());

            // Same flags as the network path.
            applyModel(feedModel, !isPreloadFeed && !isInterstitialFeed, !isInterstitialFeed, isPreloadFeed || isInterstitialFeed);
            notifyLoadingFinished(feedModel.getAnalyticsData());

            // The disk model is already applied. The reload only writes a fresh file for the next
            // load and does not apply its result here.
            if (Boolean.getBoolean("avast.feed.alwaysReloadFeed") || forceReload ||
                (System.currentTimeMillis() - feedModel.getGeneratedAt() > mFeedModelTimeoutMillis)) {

                // reload feed from network when forced or when the model is older than the timeout
                scheduleNetworkReload(feedId);
            }
        }
    }

    /**
     * Order matters: card rules remove cards before native ads preload and resources load, so
     * removed cards are never loaded.
     */
    private void applyModel(FeedModel feedModel, boolean refreshPlugProfile, boolean cacheNativeAds, boolean applyWithoutUser) {
        // invalidate the current params
        if (refreshPlugProfile) {
            paramsHolder.setValid(false);
        }

        // evaluate card rules and remove invalid cards
        feedModel.applyCardRules(applyWithoutUser);

        // preload native ads
        if (cacheNativeAds) {
            feedModel.cacheNativeAds();
        }
        // load card resources and cache the model
        feedModel.loadAndCache();
    }

    private void notifyParsingFinished(FeedSettings analytics) {
        mBus.post(new FeedParsingFinishedEvent(analytics));
    }

    private void notifyLoadingStarted(FeedSettings analytics) {
        mBus.post(new FeedLoadingStartedEvent(analytics, mNativeAdCacheDumper.describeState()));
    }

    private void notifyLoadingError(FeedSettings.Identity identity) {
        mBus.post(new FeedLoadingErrorEvent(identity));
    }

    private void notifyLoadingFinished(FeedSettings analytics) {
        mBus.post(new FeedLoadingFinishedEvent(analytics));
    }

    private FeedModel loadFallbackModel(String feedId) {
        FeedModel feedModel = null;
        try {
            // The fallback is read from the app assets. A missing file or a parse error ends in
            // null through the catch.
            String json = mFileFeedDataLoader.readFeed("assets://" + feedId + ".json");
            feedModel = mDeserializer.deserialize(AnalyticsIdStripper.stripAnalyticsId(json), feedId);

            if (feedModel != null) {
                // The suffix gives the fallback its own feed ID, so equals and hashCode treat it
                // as a different model.
                String fallbackFeedId = feedId + "-fallback";
                FeedSettings.Placement placement = createAnalyticsBuilder(feedId)
                    .setSource(feedModel.getAnalyticsId())
                    .enableCached()
                    .build();

                feedModel.setAnalyticsData(FeedSettings.builder()
                    .setIdentity(feedRequest)
                    .setPlacement(placement)
                    .build());
                feedModel.setFeedId(fallbackFeedId);
            }
        } catch (Throwable t) {
            // Any failure, including runtime errors, yields null, so the caller reports a loading
            // error.
            FeedLog.logError(t, "Failed to load fallback for feedId: " + feedId);
            feedModel = null;
        }

        return feedModel;
    }

    /**
     * Reloads a feed with specific feedId from network on a background task.
     *
     * @param feedId ID of the feed
     */
    void scheduleNetworkReload(final String feedId) {
        new BackgroundTask() {
            @Override
            public void doWork() {
                loadFromNetworkDefault(feedId);
            }
        }.runTask();
    }

    /**
     * Reload a feed with specific feedId from network.
     *
     * @param feedId ID of the feed
     */
    private FeedModel loadFromNetworkDefault(String feedId) {
        // Passes 0 and null in place of a timeout, unlike the bounded call in onHandleIntent.
        return loadFromNetwork(feedId, 0, null);
    }

    /**
     * Reload a feed with specific feedId from network.
     *
     * @param feedId        ID of the feed
     * @param timeoutMillis timeout, in timeUnit
     */
    private FeedModel loadFromNetwork(final String feedId, long timeoutMillis, TimeUnit timeUnit) {
        FeedModel feedModel = null;
        try {
            String preloadFeedId = mFeedConfigProvider.getFeed().getPreloadFeedId();
            // Compared only when a preload feed ID is configured.
            final boolean forPreloadFeed = !TextUtils.isEmpty(preloadFeedId) && feedId.equals(preloadFeedId);
            // download the feed, parse it and store it to disk
            final String body = mNetworkFeedDataLoader.downloadFeed(feedId, timeoutMillis, timeUnit);
            if (!TextUtils.isEmpty(body)) {
                FeedLog.sdkLogger.info("Feed loaded from network:" + body);
                FeedModel loadedModel = mDeserializer.deserialize(AnalyticsIdStripper.stripAnalyticsId(body), feedId);

                if (loadedModel != null) {
                    // Network models get priority 0 and disk models 2. The preload feed is marked
                    // visible, which loadAndCache and cacheNativeAds handle differently.
                    FeedSettings.Placement placement = createAnalyticsBuilder(feedId)
                        .setSource(loadedModel.getAnalyticsId())
                        .setPriority(0)
                        .setVisible(forPreloadFeed)
                        .build();
                    loadedModel.setAnalyticsData(FeedSettings.builder()
                        .setIdentity(feedRequest)
                        .setPlacement(placement)
                        .build());

                    // and store to disk
                    new BackgroundTask() {
                        @Override
                        public void doWork() {
                            mFileFeedDataLoader.writeFeed(body, feedId + ".json");
                        }
                    }.runTask();
                    // The disk write runs as its own task, so the model may be returned before the
                    // file exists.
                    feedModel = loadedModel;
                }
            }
        } catch (IOException ex) {
            // Both catches end with a null result. IO errors are logged only at info level.
            FeedLog.sdkLogger.info(ex, "Network error!");
        } catch (Throwable t) {
            FeedLog.logError(t, "Model loading failed! FeedId: " + feedId);
        }

        return feedModel;
    }

    /**
     * Loads the model from the file cache (if exists).
     *
     * @return parsed feed or null
     */
    private FeedModel loadFromDisk(String feedId) {
        try {
            String preloadFeedId = mFeedConfigProvider.getFeed().getPreloadFeedId();
            final boolean forPreloadFeed = !TextUtils.isEmpty(preloadFeedId) && feedId.equals(preloadFeedId);
            // A missing file is the normal case before the first download and is logged only at
            // debug level.
            String json = mFileFeedDataLoader.readFeed("file://" + feedId + ".json");
            FeedModel feedModel = mDeserializer.deserialize(AnalyticsIdStripper.stripAnalyticsId(json), feedId);

            if (feedModel != null) {
                FeedSettings.Placement placement = createAnalyticsBuilder(feedId)
                    .setSource(feedModel.getAnalyticsId())
                    .setPriority(2)
                    .setVisible(forPreloadFeed)
                    .build();
                feedModel.setAnalyticsData(FeedSettings.builder()
                    .setIdentity(feedRequest)
                    .setPlacement(placement)
                    .build());
                FeedLog.sdkLogger.info("Found model in filesystem cache.");
            }
            return feedModel;
        } catch (FileNotFoundException ex) {
            FeedLog.sdkLogger.debug("Model file cache missing.");
        } catch (IOException ex) {
            FeedLog.sdkLogger.info(ex, "Disk error!");
        } catch (Throwable t) {
            FeedLog.logError(t, "Cached model loading failed! FeedId: " + feedId);
        }

        return null;
    }

    private FeedSettings.Placement.PlacementBuilder createAnalyticsBuilder(String feedId) {
        FeedSettings.Placement.PlacementBuilder builder = FeedSettings.Placement.builder();

        // The flow ID is read from the custom parameters under the configured key, and the cast
        // expects a String. The label is set only when non-empty.
        String flowId = (String) mCustomParametersHolder.getValue(feedId, mFeedConfigProvider.getFeed().getFlowIdKey());
        if (!TextUtils.isEmpty(flowId)) {
            builder.setLabel(flowId);
        }

        return builder;
    }

}
