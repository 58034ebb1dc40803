package com.avast.android.feed;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Log;

import com.avast.android.batterysaver.core.CustomParametersHolder;
import com.avast.android.batterysaver.core.FeedEventDispatcher;
import com.avast.android.batterysaver.core.FeedEventListener;
import com.avast.android.batterysaver.core.FeedHolder;
import com.avast.android.batterysaver.core.FeedLog;
import com.avast.android.batterysaver.core.FeedbackUtils;
import com.avast.android.batterysaver.core.MemoryUtils;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.avast.android.feed.cards.AbstractCustomCard;
import com.avast.android.feed.conditions.ConsumedCardsManager;
import com.avast.android.feed.events.AdsLoadingFinishedEvent;
import com.avast.android.feed.events.FeedLoadingErrorEvent;
import com.avast.android.feed.events.FeedLoadingFinishedEvent;
import com.avast.android.feed.events.FeedParsingFinishedEvent;
import com.avast.android.feed.events.NativeAdsCacheRefreshFinishedEvent;
import com.avast.android.feed.events.QueryMediatorFailedEvent;
import com.avast.android.feed.internal.dagger.ApplicationModule;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;
import com.avast.android.feed.internal.dagger.ConfigModule;
import com.avast.android.feed.internal.dagger.DaggerFeedComponent;
import com.avast.android.feed.internal.dagger.FeedApiModule;
import com.avast.android.feed.internal.dagger.LoaderModule;
import com.avast.android.feed.internal.dagger.ModelModule;
import com.avast.android.feed.nativead.FlurryNativeAds;
import com.flurry.android.FlurryAgentListener;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A singleton class which is responsible for controlling the feed library.
 */
public class Feed {

    /**
     * volatile makes the double-checked locking in getInstance() work: without it, another thread
     * could see a non-null reference to a Feed whose constructor has not finished.
     */
    private static volatile Feed instance;
    private boolean initialized = false;
    private boolean picassoInitialized = false;
    private NetworkStateReceiver networkStateReceiver;
    FeedConfig config;
    FeedEventDispatcher feedController;

    @Inject
    ActivityInterceptor mApplicationActivityInterceptor;
    @Inject
    FeedModelCache mFeedModelCache;
    @Inject
    Context mContext;
    @Inject
    EventBus mBus;
    @Inject
    CustomParametersHolder mCustomParametersHolder;
    @Inject
    ConsumedCardsManager mConsumedCardsManager;
    @Inject
    FeedController mListenerObserver;
    @Inject
    NativeAdCache mNativeAdCache;
    @Inject
    FeedHolder mFeedConfigProvider;

    private FlurryAgentListener flurryListener;

    private Feed() {
        // private constructor
    }

    /**
     * @return an instance
     */
    public static Feed getInstance() {
        // Unlocked fast path. Once the instance exists, callers never take the lock. The second
        // check inside the lock stops two racing threads from each creating an instance.
        if (instance == null) {
            synchronized (Feed.class) {
                if (instance == null) {
                    instance = new Feed();
                }
            }
        }
        return instance;
    }

    /**
     * @return true if the library has been initialized, false otherwise
     */
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * This must be called before any library call is made.
     *
     * @param config config to customize the library's behavior
     *
     * @param runtimeConfig config to customize the library's behavior at runtime
     */
    public void init(FeedConfig config, RuntimeConfig runtimeConfig) throws IllegalStateException {
        // Only one init() is allowed. The flag is set inside initDependencies(), before Picasso,
        // the receiver, the trackers and the ads are set up. So once that point is passed, any
        // further call throws, even if a later step threw.
        if (initialized) {
            throw new IllegalStateException("Feed is already initialized!");
        }

        this.config = config;

        // Create dagger component
        if (FeedComponentHolder.getComponent() == null) {
            // A component that already exists in ComponentHolder is kept as is. In that case the
            // config and runtimeConfig given here are not used by the component; they are only
            // stored in this.config.
            FeedComponentHolder.setComponent(DaggerFeedComponent.newBuilder()
                    .setApplicationModule(new ApplicationModule(config.getApplication()))
                    .setModelModule(new ModelModule())
                    .setLoaderModule(new LoaderModule())
                    .setFeedApiModule(new FeedApiModule())
                    .setConfigModule(new ConfigModule(config, runtimeConfig))
                    .build());
        }

        // Init fields needed for later processing.
        initDependencies();

        // Init picasso
        if (!picassoInitialized) {
            // Picasso.setSingletonInstance() throws if a singleton is already set, so it must run
            // at most once per process. This runs after initDependencies() because it needs the
            // injected mContext.
            initPicasso();
            picassoInitialized = true;
        }

        // Register a receiver that listens for connectivity change
        if (config.isConnectivityChangeEnabled()) {
            // Registered only when the config enables it. disablePreloadFeed() unregisters under
            // the same flag.
            registerConnectivityReceiver();
        }

        // Setup event dispatching
        rebuildTrackers();

        // Initialize the ad services
        initAds(config.getApplication());
        // The Flurry API key is read from the manifest meta-data key "flurry.apiKey".
        initFlurry(config.getApplication());
    }

    /**
     * Preloads native ads.
     *
     * @param mode the preload mode to be used
     */
    public void preloadNativeAds(PreloadMode mode) {
        mNativeAdCache.preloadIfAllowed(mode);
    }

    private void initAds(Context context) {
        MopubInitializer.initialize(context);
    }

    private void initFlurry(Context context) {
        final String apiKey = FeedbackUtils.readMetaData(context, "flurry.apiKey");

        // The listener is kept in a field, so this instance holds a reference to it. Its session
        // callback does nothing.
        flurryListener = new FlurryAgentListener() {
            @Override
            public void onSessionStarted() {
            }
        };

        FeedLog.sdkLogger.debug("Initializing flurry");

        FlurryNativeAds.getInstance().initialize(context.getApplicationContext(), apiKey, flurryListener);
    }

    private void initPicasso() {
        int cacheSize = MemoryUtils.getCacheSizeBytes(mContext);
        FeedLog.sdkLogger.debug("Picasso reserves: " + cacheSize);
        Picasso picasso = new Picasso.Builder(mContext)
                .memoryCache(new LruCache(cacheSize))
                .indicatorsEnabled(false)
                .loggingEnabled(config.getLogLevel() == Log.VERBOSE)
                .downloader(new OkHttp3Downloader(config.getOkHttpClient()))
                .build();
        // Installing the singleton makes every later Picasso.with()/get() use this cache size and
        // downloader.
        Picasso.setSingletonInstance(picasso);
    }

    private void initDependencies() {
        // inject dependencies
        FeedComponentHolder.getComponent().inject(this);

        // Subscribe to the bus events
        mBus.register(this);

        // If the application is null, no activity callbacks are registered here.
        if (config != null) {
            Application application = config.getApplication();
            if (application != null) {
                // From here on, activity lifecycle events reach the interceptor, whatever the
                // preload feed state is.
                application.registerActivityLifecycleCallbacks(mApplicationActivityInterceptor);
            }
        }

        // helper fields
        initialized = true;
    }

    private void registerConnectivityReceiver() {
        if (networkStateReceiver != null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkStateReceiver = new NetworkStateReceiver();
        // At most one receiver is registered at a time and it is kept in networkStateReceiver.
        mContext.registerReceiver(networkStateReceiver, filter);
    }

    private void unregisterConnectivityReceiver() {
        // Skips the call when nothing was ever registered, because unregisterReceiver() throws for
        // an unknown receiver.
        if (networkStateReceiver != null) {
            mContext.unregisterReceiver(networkStateReceiver);
            networkStateReceiver = null;
        }
    }

    /**
     * Rebuilds the lists of trackers.
     * Should be called every time a config change affects the trackers.
     */
    private void rebuildTrackers() {
        //we want to leave burger tracker always in the list.
        FeedEventDispatcher.FeedEventDispatcherBuilder builder = FeedEventDispatcher.builder().setBus(mBus)
                .addListener(config.getBurgerTracker());

        // A null tracker list is allowed. The dispatcher then carries only the burger tracker.
        if (mFeedConfigProvider.getFeed().getTrackers() != null) {
            for (FeedEventListener l : mFeedConfigProvider.getFeed().getTrackers()) {
                builder.addListener(l);
            }
        }

        // release the previous dispatcher
        if (feedController != null) {
            // The old dispatcher is released before it is replaced, so this class keeps at most
            // one dispatcher.
            feedController.unregister();
            feedController = null;
        }

        feedController = builder.build();
    }

    /**
     * Loads a feed without custom parameters.
     *
     * @param feedName feed to be loaded
     * @param tags values passed on to the loading service
     */
    public void load(String feedName, String ...tags) {
        // Unlike the setters, this check throws a plain RuntimeException.
        if (!initialized) {
            throw new RuntimeException("You forgot to call init()");
        }
        if (TextUtils.isEmpty(feedName)) {
            throw new IllegalArgumentException("Feed name can't be empty");
        }
        // The preload feed cannot be loaded through this method. It is loaded only by
        // setPreloadFeed().
        if (feedName.equals(mFeedConfigProvider.getFeed().getPreloadFeedId())) {
            throw new IllegalArgumentException("Trying to load ad preload feed");
        }
        // Storing null replaces any parameters left over from an earlier load of the same feed
        // name.
        mCustomParametersHolder.setCustomParameters(feedName, null);
        FeedModelLoadingService.startLoading(mContext, feedName, tags);
    }

    /**
     * Loads a feed with the given custom parameters.
     *
     * @param feedName feed to be loaded
     * @param customParameters call parameters to provide context for server side logic
     * @param tags values passed on to the loading service
     */
    public void load(String feedName, CustomParameters customParameters, String ...tags) {
        if (!initialized) {
            throw new RuntimeException("You forgot to call init()");
        }
        if (TextUtils.isEmpty(feedName)) {
            throw new IllegalArgumentException("Feed name can't be empty");
        }
        if (feedName.equals(mFeedConfigProvider.getFeed().getPreloadFeedId())) {
            throw new IllegalArgumentException("Trying to load ad preload feed");
        }

        // The parameters are stored under the feed name before the loading service is started.
        mCustomParametersHolder.setCustomParameters(feedName, customParameters);
        FeedModelLoadingService.startLoading(mContext, feedName, tags);
    }

    /**
     * Get a FeedAdapterHolder for a given feed.
     *
     * @param feedName feed name
     * @param cards a list of cards
     * @return a holder for the feed data
     */
    public FeedAdapterHolder getFeedData(String feedName, List<? extends AbstractCustomCard> cards) throws IllegalArgumentException, IllegalStateException {
        return new FeedAdapterHolder(feedName, cards);
    }

    /**
     * Get a FeedAdapterHolder for a given feed.
     *
     * @param feedName feed name
     * @param cards a list of cards
     * @param callback ads callback passed to the holder
     * @return a holder for the feed data
     */
    public FeedAdapterHolder getFeedData(String feedName, List<? extends AbstractCustomCard> cards, AdsCallback callback) throws IllegalArgumentException, IllegalStateException {
        return new FeedAdapterHolder(feedName, cards, callback);
    }

    /**
     * Checks if such feed is available in the model cache.
     *
     * @param feedName feed to check
     * @return true if the feed is cached, false otherwise
     */
    public boolean isAvailable(String feedName) {
        // Only checks presence in the cache. A stale model still counts as available; see
        // needsReload().
        return mFeedModelCache.getFeed(feedName) != null;
    }

    /**
     * Checks if the feed identified by name needs to be reloaded. This will return true if
     * the feed has not been loaded yet or the feed is stale.
     *
     * @param feedName feed to check
     * @param customParameters custom parameters used in requests
     * @return true if the feed needs to be reloaded, false otherwise
     */
    public boolean needsReload(String feedName, CustomParameters customParameters) {
        FeedModel model = mFeedModelCache.getFeed(feedName);
        // Example: a model that is cached but stale returns true, and so does a feed that was
        // never cached.
        return model == null || model.isStale();
    }

    public ConsumedCardsManager getConsumedCardsManager() {
        return mConsumedCardsManager;
    }

    /**
     * Set a feed to be used for showing an interstitial ad.
     *
     * @param interstitialFeedId feed name reference
     */
    public void setInterstitialFeed(String interstitialFeedId) {
        if (!initialized) {
            throw new IllegalArgumentException("Feed is not initialized");
        }

        // The feed config is never changed in place. A new copy with the changed field replaces it
        // in the holder.
        mFeedConfigProvider.setFeed(mFeedConfigProvider.getFeed().withInterstitialFeedId(interstitialFeedId));
    }

    /**
     * Set a feed to be used for showing banner ads.
     *
     * @param bannerFeedId feed name reference
     */
    public void setBannerFeed(String bannerFeedId) {
        if (!initialized) {
            throw new IllegalArgumentException("Feed is not initialized");
        }

        mFeedConfigProvider.setFeed(mFeedConfigProvider.getFeed().withBannerFeedId(bannerFeedId));
    }

    /**
     * Set a feed to be preloaded. An empty name disables preloading.
     *
     * @param preloadFeedId feed name reference
     */
    public void setPreloadFeed(String preloadFeedId) {
        if (!initialized) {
            throw new IllegalArgumentException("Feed is not initialized");
        }

        // Both null and "" disable preloading.
        if (TextUtils.isEmpty(preloadFeedId)) {
            //disabling preload feed
            disablePreloadFeed();
        } else if (!preloadFeedId.equals(mFeedConfigProvider.getFeed().getPreloadFeedId())) {
            // Registration happens only on the change from no preload feed to one. Switching
            // between two non-empty ids only updates the id. Setting the same id again does
            // nothing.
            if (TextUtils.isEmpty(mFeedConfigProvider.getFeed().getPreloadFeedId())) {
                config.getApplication().unregisterActivityLifecycleCallbacks(mApplicationActivityInterceptor);
                config.getApplication().registerActivityLifecycleCallbacks(mApplicationActivityInterceptor);

                if (config.isConnectivityChangeEnabled()) {
                    registerConnectivityReceiver();
                }
            }

            mFeedConfigProvider.setFeed(mFeedConfigProvider.getFeed().withPreloadFeedId(preloadFeedId));
            // Forces a reload, passing the PRELOAD_FULL_SET mode name as the only tag.
            FeedModelLoadingService.startLoadingWithReload(mContext, preloadFeedId, true, new String[]{PreloadMode.PRELOAD_FULL_SET.name()});
        }
    }

    /**
     * Clears the interstitial feed.
     */
    public void disableInterstitialFeed() {
        if (!initialized) {
            throw new IllegalArgumentException("Feed is not initialized");
        }

        // Does nothing when no interstitial feed is set.
        if (!TextUtils.isEmpty(mFeedConfigProvider.getFeed().getInterstitialFeedId())) {
            mFeedConfigProvider.setFeed(mFeedConfigProvider.getFeed().withInterstitialFeedId(null));
        }
    }

    /**
     * Stop preloading of the feed.
     */
    public void disablePreloadFeed() {
        if (!initialized) {
            throw new IllegalArgumentException("Feed is not initialized");
        }

        // Undoes the registrations made by setPreloadFeed(), but only while a preload feed is set.
        // Calling it a second time does nothing.
        if (!TextUtils.isEmpty(mFeedConfigProvider.getFeed().getPreloadFeedId())) {
            if (mApplicationActivityInterceptor != null) {
                config.getApplication().unregisterActivityLifecycleCallbacks(mApplicationActivityInterceptor);
            }

            if (config.isConnectivityChangeEnabled()) {
                unregisterConnectivityReceiver();
            }

            mFeedConfigProvider.setFeed(mFeedConfigProvider.getFeed().withPreloadFeedId(null));
        }
    }

    /**
     * Configure the feed's trackers.
     * To stop using the feed's trackers, simply call it with an empty list.
     *
     * @param trackers a list of trackers
     */
    public void setTrackers(List<FeedEventListener> trackers) {
        if (!initialized) {
            throw new IllegalArgumentException("Feed is not initialized");
        }

        // The new list takes effect only through rebuildTrackers(). An empty or null list leaves
        // just the burger tracker.
        mFeedConfigProvider.setFeed(mFeedConfigProvider.getFeed().withTrackers(trackers));
        rebuildTrackers();
    }

    /**
     * Set up a key from CustomParameters for flowId lookup.
     *
     * @param flowIdLookupKey key from CustomParameters map
     */
    public void setFlowIdCustomParamsLookupKey(String flowIdLookupKey) {
        if (!initialized) {
            throw new IllegalArgumentException("Feed is not initialized");
        }

        mFeedConfigProvider.setFeed(mFeedConfigProvider.getFeed().withFlowIdKey(flowIdLookupKey));
    }

    public EventBus getEventBus() {
        return mBus;
    }

    /**
     * Every handler below is delivered on the main thread, so the observer calls run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedParsingFinished(FeedParsingFinishedEvent event) {
        // Events from preload loads are ignored here and in the next two handlers.
        if (!event.getAnalytics().getPlacement().isVisible()) {
            mListenerObserver.notifyParseFinished(event.getAnalytics().getIdentity().getTag());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedLoadingFinished(FeedLoadingFinishedEvent event) {
        if (!event.getAnalytics().getPlacement().isVisible()) {
            mListenerObserver.notifyLoadFinished(event.getAnalytics().getIdentity().getTag(), event.getAnalytics().getPlacement().isCached());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedLoadingError(FeedLoadingErrorEvent event) {
        if (!event.getAnalytics().getPlacement().isVisible()) {
            mListenerObserver.notifyLoadFailed(event.getAnalytics().getIdentity().getTag());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNativeAdsCacheRefreshFinished(NativeAdsCacheRefreshFinishedEvent event) {
        mListenerObserver.notifyNativeAdsCacheRefreshed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedAdLoadingFinished(AdsLoadingFinishedEvent event) {
        // Unlike the handlers above, this one reacts for every feed, including preload loads.
        mListenerObserver.notifyNativeAdsLoaded(event.getFeedId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQueryMediatorFailed(QueryMediatorFailedEvent event) {
        String feedId = event.getAnalytics().getIdentity().getTag();
        String queryId = event.getAnalytics().getOptions().getId();
        // The observer is told the feed id together with the id of the failed query.
        mListenerObserver.notifyQueryMediatorFailed(feedId, queryId);
    }

    /**
     * Adds a listener to be run when any feed status changes.
     *
     * @param onFeedStatusChangedListener listener
     */
    public void addOnFeedStatusChangeListener(OnFeedStatusChangedListener onFeedStatusChangedListener) {
        mListenerObserver.addListener(onFeedStatusChangedListener);
    }

    /**
     * Removes the listener.
     *
     * @param onFeedStatusChangedListener listener
     * @see #addOnFeedStatusChangeListener(OnFeedStatusChangedListener)
     */
    public void removeOnFeedStatusChangeListener(OnFeedStatusChangedListener onFeedStatusChangedListener) {
        mListenerObserver.removeListener(onFeedStatusChangedListener);
    }
}
