package com.avast.android.feed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import android.support.v4.util.ArrayMap;
import com.avast.android.batterysaver.core.FeedHolder;
import com.avast.android.batterysaver.core.FeedLog;
import com.avast.android.batterysaver.core.FeedSettings;
import com.avast.android.batterysaver.core.NetworkUtils2;
import com.avast.android.feed.cards.grid.AdCard;
import com.avast.android.feed.events.ActivityStartEvent;
import com.avast.android.feed.events.AdsLoadingFinishedEvent;
import com.avast.android.feed.events.ApplicationStartEvent;
import com.avast.android.feed.events.FeedAdapterScrollEvent;
import com.avast.android.feed.events.FeedLoadingFinishedEvent;
import com.avast.android.feed.events.FeedShownEvent;
import com.avast.android.feed.events.NativeAdLoadedEvent;
import com.avast.android.feed.events.NativeAdsCacheRefreshFinishedEvent;
import com.avast.android.feed.events.NetworkConnectedEvent;
import com.avast.android.feed.internal.BoundedQueue;
import com.avast.android.feed.internal.KeyedBoundedQueues;
import com.avast.android.feed.internal.ListCounter;
import com.avast.android.feed.nativead.FacebookAd;
import com.avast.android.feed.nativead.MediatorCorrelatorDispatcher;
import com.avast.android.feed.nativead.NativeAdCacheEntry;
import com.google.android.gms.ads.Correlator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Central component responsible for Native Ad loading and caching.
 */
@Singleton
public class NativeAdCache {

    /**
     * Ad loads are tracked per feed id: each slot added here is removed when its
     * NativeAdLoadedEvent without creatives arrives. When a feed's list runs empty, a finished
     * event is posted for that feed.
     */
    private final Context context;

    private final FeedHolder feedProvider;

    private final FeedModelCache feedModelProvider;

    private final Correlator correlator;

    private EventBus bus;

    private final MediatorCorrelatorDispatcher adLoader;

    private final int preloadDelayMillis;

    private final int maxCachedAdPerSlot;

    private final long reloadTimeout;

    private final AtomicLong preloadDeadline = new AtomicLong(0);

    ListCounter<String, String> refreshTracker;

    private long refreshMarker;

    private final long cacheTimeout;

    private final Map<String, NativeAdCacheEntry> primaryCache = new ArrayMap<>();

    private final Map<String, NativeAdCacheEntry> secondaryCache = new ArrayMap<>();

    private final KeyedBoundedQueues<String, NativeAdCacheEntry> adBuffer;

    @Inject
    public NativeAdCache(final Context context,
            EventBus bus,
            @Named("NativeAdCacheTimeout") long cacheTimeout,
            FeedHolder feedProvider, FeedModelCache feedModelCache,
            MediatorCorrelatorDispatcher adLoader,
            Correlator correlator) {
        adBuffer = new KeyedBoundedQueues<>(context.getResources().getInteger(R.integer.feed_nativead_buffer_length));
        this.context = context;
        this.feedProvider = feedProvider;
        this.feedModelProvider = feedModelCache;
        this.adLoader = adLoader;
        this.correlator = correlator;
        this.cacheTimeout = cacheTimeout;
        this.bus = bus;
        this.preloadDelayMillis = this.context.getResources().getInteger(R.integer.feed_nativead_preload_on_startup_delay_millis);
        this.maxCachedAdPerSlot = this.context.getResources().getInteger(R.integer.feed_nativead_max_cached_ad_for_slot);
        this.reloadTimeout = this.context.getResources().getInteger(R.integer.feed_nativead_reload_timeout);
        resetDeadline();
        this.refreshTracker = new ListCounter<>(
                new ListCounter.OnEmptyListener<String>() {
                    @Override
                    public void onEmpty(String feedId) {
                        // The current feed gets NativeAdsCacheRefreshFinishedEvent(true), whose
                        // handler clears the preload deadline. Any other feed gets
                        // AdsLoadingFinishedEvent instead.
                        if (feedId.equals(NativeAdCache.this.feedProvider.getFeed().getPreloadFeedId())) {
                            NativeAdCache.this.bus.post(new NativeAdsCacheRefreshFinishedEvent(true));
                        } else {
                            NativeAdCache.this.bus.post(new AdsLoadingFinishedEvent(feedId));
                        }
                    }
                });
        this.bus.register(this);
    }

    /**
     * The new entry becomes primary, and any older primary moves to secondary. The entry is also
     * copied into the per-key buffer unless it wraps a FacebookAd.
     */
    public synchronized void store(final NativeAdCacheEntry nativeAd) {
        FeedLog.sdkLogger.debug("NativeAdCache store: " + nativeAd);
        pushPrimary(nativeAd);
        addToBuffer(nativeAd);
    }

    /**
     * Removes the chosen entry from the cache. Expired entries are still returned, but with the
     * premium option set.
     */
    public synchronized NativeAdCacheEntry getAd(final String adUnitId) {
        final NativeAdCacheEntry ad = take(adUnitId, true);
        return markExpired(ad);
    }

    /**
     * Leaves the chosen map entry in place. If both maps are empty for the key, an item is still
     * polled out of the buffer.
     */
    public synchronized NativeAdCacheEntry peekAd(final String adUnitId) {
        final NativeAdCacheEntry ad = take(adUnitId, false);
        return markExpired(ad);
    }

    /**
     * Null or empty ids are ignored. Otherwise this drops the entry getAd would have returned.
     */
    public synchronized void evict(final String adUnitId) {
        if (!TextUtils.isEmpty(adUnitId)) {
            take(adUnitId, true);
        }
    }

    void preloadIfAllowed(final PreloadMode preloadMode) {
        if (!checkAndBlockPreload()) {
            preload(preloadMode);
        }
    }


    @Subscribe
    public void onFeedLoadingFinished(final FeedLoadingFinishedEvent event) {
        final String feedId = this.feedProvider.getFeed().getPreloadFeedId();
        if (!TextUtils.isEmpty(feedId)) {
            final FeedSettings.Identity analyticsData = event.getAnalytics().getIdentity();
            if (feedId.equals(analyticsData.getTag())) {
                // valueOf throws IllegalArgumentException if the name is not a PreloadMode
                // constant.
                final PreloadMode preloadMode = PreloadMode.valueOf(analyticsData.getScope());
                preloadFeed(currentFeed(), preloadMode);
            }
        }
    }

    @Subscribe
    public void onNativeAdsCacheRefreshFinished(final NativeAdsCacheRefreshFinishedEvent event) {
        resetDeadline();
    }

    @Subscribe
    public void onNetworkConnected(final NetworkConnectedEvent event) {
        if (!checkAndBlockPreload()) {
            preload(PreloadMode.PRELOAD_MISSING);
        }
    }


    @Subscribe
    public void onApplicationStart(final ApplicationStartEvent event) {
        final FeedModel preloadFeed = currentFeed();
        if (preloadFeed == null || preloadFeed.isStale()) {
            // Handler() binds to the looper of the thread delivering this event, so that thread
            // needs one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!checkAndBlockPreload()) {
                        FeedLog.cacheLogger.debug("onApplicationStart: " + PreloadMode.PRELOAD_MISSING_OR_EXPIRED);
                        preload(PreloadMode.PRELOAD_MISSING_OR_EXPIRED);
                    }
                }
            }, preloadDelayMillis);
        }
    }

    @Subscribe
    public void onActivityStartEvent(final ActivityStartEvent event) {
        if (!checkAndBlockPreload()) {
            FeedLog.cacheLogger.debug("onActivityStart: " + PreloadMode.PRELOAD_MISSING_OR_EXPIRED);
            preload(PreloadMode.PRELOAD_MISSING_OR_EXPIRED);
        }
    }

    @Subscribe
    public void onNativeAdLoaded(final NativeAdLoadedEvent event) {
        // Only events without creatives count as finished for the refresh tracker.
        if (!event.isWithCreatives()) {
            final String adSlotId = event.getCacheKey();
            refreshTracker.remove(adSlotId);
        }
    }

    void preload(final PreloadMode preloadMode) {
        requestPreload(preloadMode);
    }

    /**
     * Keeps at most two entries per key. A third store drops the oldest, because the secondary
     * slot is overwritten.
     */
    private void pushPrimary(final NativeAdCacheEntry nativeAd) {
        final String key = nativeAd.getCacheKey();
        if (primaryCache.containsKey(key)) {
            secondaryCache.put(key, primaryCache.get(key));
        }
        primaryCache.put(key, nativeAd);
    }

    private void addToBuffer(final NativeAdCacheEntry ad) {
        // Facebook ads are not buffered.
        if (!(ad.getWrapper() instanceof FacebookAd)) {
            // The buffered copy gets its own record with loadOnStart set to true and the original
            // timestamp kept. The primary entry's record is left unchanged.
            final NativeAdCacheEntry copy = new NativeAdCacheEntry(ad);
            final FeedSettings.FeedOptions options = copy.getAdRecord().getOptions();
            final FeedSettings.FeedOptions copiedOptions = FeedSettings.FeedOptions.toBuilder(options).setLoadOnStart(true).setTimestamp(ad.getAdRecord().getOptions().getTimestamp()).build();
            final FeedSettings updatedSettings = FeedSettings.toBuilder(copy.getAdRecord())
                    .setOptions(copiedOptions).build();
            copy.setAdRecord(updatedSettings);
            adBuffer.put(copy.getCacheKey(), copy);
        }
    }

    /**
     * Ties (compare <= 0) go to secondary. If both maps give null, the buffer is polled, and that
     * removes the item whether or not remove is set.
     */
    private NativeAdCacheEntry take(final String key, final boolean remove) {
        NativeAdCacheEntry primary = primaryCache.get(key);
        NativeAdCacheEntry secondary = secondaryCache.get(key);
        NativeAdCacheEntry result;
        if (NativeAdCacheEntry.compare(secondary, primary) <= 0) {
            result = secondary;
            if (remove) {
                secondaryCache.remove(key);
            }
        } else {
            result = primary;
            if (remove) {
                primaryCache.remove(key);
            }
        }
        if (result == null) {
            result = fromBuffer(key);
        }
        return result;
    }

    private NativeAdCacheEntry fromBuffer(String key) {
        return adBuffer.poll(key);
    }

    public void preloadFeed(final FeedModel feed) {
        preloadFeed(feed, PreloadMode.PRELOAD_FULL_SET);
    }

    public void preloadFeed(final FeedModel feedModel, final PreloadMode preloadMode) {
        if (feedModel != null) {
            final String feedId = feedModel.getFeedId();
            final String currentFeedId = feedProvider.getFeed().getPreloadFeedId();
            final boolean isPrimaryFeed = feedId.equals(currentFeedId);
            // The tracker is set up before any unit is scheduled, so the empty check below only
            // sees adds made in this call.
            refreshTracker.reset(feedId);
            final List<AdCard> adCardList = feedModel.getNativeAdCards();
            if (adCardList != null) {
                for (AdCard adCard : adCardList) {
                    // Only cards with loading policy 0 load here. Policies 1 and 2 load when the
                    // feed is shown or scrolled, in preloadForFeed.
                    if (adCard.getLoadingPolicy() == AdCard.LOADING_POLICY_ON_FEED_LOAD) {
                        for (NativeAd2 nativeAdCard : adCard.getAdUnits()) {
                            if (isPrimaryFeed) {
                                preloadUnit(feedModel, nativeAdCard, preloadMode);
                            } else {
                                loadUnit(feedModel, nativeAdCard);
                            }
                        }
                    }
                }
            }
            // Nothing was scheduled, so the finished event is posted at once. For the current feed
            // it carries false.
            if (refreshTracker.isEmpty(feedId)) {
                if (isPrimaryFeed) {
                    bus.post(new NativeAdsCacheRefreshFinishedEvent(false));
                } else {
                    bus.post(new AdsLoadingFinishedEvent(feedId));
                }
            }
        }

    }

    public boolean preloadUnit(FeedModel feedModel, NativeAd2 adUnit, PreloadMode preloadMode) {
        boolean isScheduled = false;
        // Slots already holding maxCachedAdPerSlot unexpired entries are skipped in every mode.
        if (countValid(adUnit.getCacheKey()) < maxCachedAdPerSlot) {
            // && binds tighter than ||. PRELOAD_MISSING skips a key when countCached is 1.
            // PRELOAD_MISSING_OR_EXPIRED skips it when at least one entry is unexpired.
            // PRELOAD_FULL_SET never skips.
            if (PreloadMode.PRELOAD_MISSING.equals(preloadMode) && isMissing(adUnit.getCacheKey()) ||
                    PreloadMode.PRELOAD_MISSING_OR_EXPIRED.equals(preloadMode) && hasValid(adUnit.getCacheKey())) {
                // avoid this ad unit
            } else {
                // Tracked before the load is started, so a fast completion still finds the key to
                // remove.
                refreshTracker.put(feedModel.getFeedId(), adUnit.getCacheKey());
                final FeedSettings.Identity identity = feedModel.getAnalyticsData().getIdentity();
                FeedSettings analytics = adUnit.getAnalytics();
                analytics = FeedSettings.toBuilder(analytics).setIdentity(identity).build();
                adUnit.setAnalytics(analytics);
                adLoader.download(adUnit, correlator);
                isScheduled = true;
            }
        } else {
            //max ad storage reached
        }
        return isScheduled;
    }

    public boolean loadUnit(FeedModel candidateFeed, NativeAd2 asset) {
        boolean isScheduled = false;
        // A unit with its own mediator loads directly. For mediator "none", the unit with the same
        // cache key in the current feed is loaded instead, carrying the candidate feed's identity.
        if (!"none".equals(asset.getMediatorName())) {
            refreshTracker.put(candidateFeed.getFeedId(), asset.getCacheKey());
            adLoader.download(asset, correlator);
            isScheduled = true;
        } else {
            final int countCached = countValid(asset.getCacheKey());
            if (countCached < maxCachedAdPerSlot) {
                final String feedId = feedProvider.getFeed().getPreloadFeedId();
                if (!TextUtils.isEmpty(feedId)) {
                    final FeedModel feedModel = feedModelProvider.getFeed(feedId);
                    if (feedModel != null) {
                        final List<AdCard> adCardList = feedModel.getNativeAdCards();
                        if (adCardList != null) {
                            for (int j = 0; j < adCardList.size(); j++) {
                                final AdCard candidateCard = adCardList.get(j);
                                List<NativeAd2> asList = candidateCard.getAdUnits();
                                for (NativeAd2 adUnit : asList) {
                                    if (adUnit.getCacheKey().equals(asset.getCacheKey())) {
                                        // The key is always tracked under the current feed. It is
                                        // tracked under the candidate feed only when no unexpired
                                        // entry exists yet.
                                        refreshTracker.put(feedId, asset.getCacheKey());
                                        if (countCached == 0) {
                                            refreshTracker.put(candidateFeed.getFeedId(), asset.getCacheKey());
                                        }
                                        final FeedSettings.Identity identity = candidateFeed.getAnalyticsData().getIdentity();
                                        FeedSettings analytics = adUnit.getAnalytics();
                                        analytics = FeedSettings.toBuilder(analytics).setIdentity(identity).build();
                                        adUnit.setAnalytics(analytics);
                                        adLoader.download(adUnit, correlator);
                                        isScheduled = true;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                //max ad storage reached
            }
        }
        return isScheduled;
    }

    public void requestLoad(NativeAd2 asset) {
        adLoader.download(asset, correlator);
    }

    private boolean isMissing(final String adUnitId) {
        return countCached(adUnitId) == 1;
    }

    public synchronized int countCached(final String adUnitId) {
        int result = 0;
        if (primaryCache.containsKey(adUnitId)) {
            result++;
        }
        if (secondaryCache.containsKey(adUnitId)) {
            result++;
        }
        return result;
    }

    private boolean hasValid(final String adUnitId) {
        return countValid(adUnitId) >= 1;
    }

    /**
     * Result is 0, 1 or 2. An entry counts when isExpired(now, cacheTimeout) is false.
     */
    public synchronized int countValid(final String adUnitId) {
        final long now = System.currentTimeMillis();
        int result = 0;
        final NativeAdCacheEntry primary = primaryCache.get(adUnitId);
        if (primary != null && !primary.isExpired(now, cacheTimeout)) {
            result++;
        }
        final NativeAdCacheEntry secondary = secondaryCache.get(adUnitId);
        if (secondary != null && !secondary.isExpired(now, cacheTimeout)) {
            result++;
        }
        return result;
    }

    /**
     * Null stays null. An entry whose age is at least cacheTimeout gets premium set with its
     * timestamp kept. For example, with a cacheTimeout of 3600000, an entry stored exactly 3600000
     * ms ago is marked.
     */
    public NativeAdCacheEntry markExpired(final NativeAdCacheEntry nativeAd) {
        NativeAdCacheEntry result = null;
        if (nativeAd == null) {
            //keep null
        } else if ((System.currentTimeMillis() - nativeAd.getAdRecord().getOptions().getTimestamp()) >= cacheTimeout) {
            FeedSettings adRecord = nativeAd.getAdRecord();
            final FeedSettings.FeedOptions options = FeedSettings.FeedOptions.toBuilder(adRecord.getOptions()).setPremium(true).setTimestamp(nativeAd.getAdRecord().getOptions().getTimestamp()).build();
            adRecord = FeedSettings.toBuilder(adRecord).setOptions(options).build();
            nativeAd.setAdRecord(adRecord);
            result = nativeAd;
        } else {
            result = nativeAd;
        }
        return result;
    }

    /**
     * Returns false, and starts nothing, when offline or when the current feed id is empty. The
     * mode travels as its name and is read back in onFeedLoadingFinished.
     */
    public boolean requestPreload(final PreloadMode preloadMode) {
        boolean result = false;
        if (NetworkUtils2.isOnline(this.context)) {
            final String feedId = this.feedProvider.getFeed().getPreloadFeedId();
            if (!TextUtils.isEmpty(feedId)) {
                FeedModelLoadingService.startLoading(context, feedId, new String[]{preloadMode.name()});
                result = true;
            }
        }
        return result;
    }

    private FeedModel currentFeed() {
        final String feedId = this.feedProvider.getFeed().getPreloadFeedId();
        return TextUtils.isEmpty(feedId) ? null : this.feedModelProvider.getFeed(feedId);
    }

    public synchronized Collection<NativeAdCacheEntry> getAllAds() {
        final List<NativeAdCacheEntry> result = new ArrayList<>(primaryCache.size() + secondaryCache.size());
        // Secondary first, so for each key the older entry precedes the newer one.
        result.addAll(secondaryCache.values());
        result.addAll(primaryCache.values());
        return result;
    }

    public synchronized KeyedBoundedQueues<String, NativeAdCacheEntry> getBuffer() {
        // Returns the internal queues themselves, not a snapshot.
        return adBuffer;
    }

    public synchronized void clear() {
        primaryCache.clear();
        secondaryCache.clear();
        adBuffer.clear();
    }

    public synchronized void resetRefreshMarker() {
        refreshMarker = 0;
    }

    /**
     * Per key, entries keep getAllAds order: secondary before primary.
     */
    public synchronized Map<String, List<NativeAdCacheEntry>> getAdsByKey() {
        final Collection<NativeAdCacheEntry> entries = getAllAds();
        final Map<String, List<NativeAdCacheEntry>> result = new HashMap<>();
        for (NativeAdCacheEntry entry : entries) {
            final String key = entry.getCacheKey();
            List<NativeAdCacheEntry> list = result.get(key);
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(entry);
            result.put(key, list);
        }
        return result;
    }

    public synchronized Map<String, List<NativeAdCacheEntry>> getBufferedAdsByKey() {
        final Map<String, BoundedQueue<NativeAdCacheEntry>> bufferedEntriesByKey = adBuffer.snapshot();
        final Map<String, List<NativeAdCacheEntry>> result = new HashMap<>();
        for (Map.Entry<String, BoundedQueue<NativeAdCacheEntry>> bufferedEntries : bufferedEntriesByKey.entrySet()) {
            final String key = bufferedEntries.getKey();
            List<NativeAdCacheEntry> list = result.get(key);
            if (list == null) {
                list = new ArrayList<>();
            }
            list.addAll(bufferedEntries.getValue().snapshot());
            result.put(key, list);
        }
        return result;
    }

    /**
     * Every call pushes the deadline to now + reloadTimeout, even when locked, so calls spaced
     * closer than reloadTimeout stay blocked. With reloadTimeout 5000: a call at t=1000 passes and
     * sets 6000; a call at t=4000 is blocked and sets 9000.
     */
    private boolean checkAndBlockPreload() {
        final long timestamp = System.currentTimeMillis();
        // Written as a difference rather than timestamp < deadline.
        final boolean locked = timestamp - preloadDeadline.get() < 0;
        preloadDeadline.set(timestamp + reloadTimeout);
        return locked;
    }

    /**
     * A deadline of 0 lets the next checkAndBlockPreload pass.
     */
    private void resetDeadline() {
        preloadDeadline.set(0);
    }


    /**
     * Policy 2 cards load on scroll.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLoadAdsOnFeedScroll(final FeedAdapterScrollEvent event) {
        preloadForFeed(event.getFeedId(), AdCard.LOADING_POLICY_ON_FEED_SCROLLED);
    }

    /**
     * Policy 1 cards load when the feed is shown.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLoadAdsOnFeedShown(final FeedShownEvent event) {
        preloadForFeed(event.getAnalytics().getIdentity().getTag(), AdCard.LOADING_POLICY_ON_FEED_SHOWN);

    }

    /**
     * Only the first ad unit of each card is used, so a card with no units throws. A "none" unit
     * loads the current feed's unit with the same cache key. That card is then removed from
     * primCards, so it serves at most one secondary card per call.
     */
    private void preloadForFeed(final String feedId, final int policy) {
        final String primaryFeedId = feedProvider.getFeed().getPreloadFeedId();
        final FeedModel primaryFeedModel = TextUtils.isEmpty(primaryFeedId) ? null : feedModelProvider.getFeed(primaryFeedId);
        List<AdCard> primCards = null;
        if (primaryFeedModel != null) {
            primCards = primaryFeedModel.getNativeAdCards();
        }
        final FeedModel secFeedModel = feedModelProvider.getFeed(feedId);
        if (secFeedModel != null) {
            final List<AdCard> secCards = secFeedModel.getNativeAdCards();
            if (secCards != null) {
                for (AdCard adCard : secCards) {
                    if (adCard.getLoadingPolicy() == policy) {
                        final NativeAd2 adUnit = adCard.getAdUnits().get(0);
                        if (adUnit.getMediatorName().equals("none")) {
                            if (primCards != null) {
                                final Iterator<AdCard> it = primCards.iterator();
                                while (it.hasNext()) {
                                    final AdCard primAdCard = it.next();
                                    final NativeAd2 primAdUnit = primAdCard.getAdUnits().get(0);
                                    if (primAdUnit.getCacheKey().equals(adUnit.getCacheKey())) {
                                        attachAnalyticsAndLoad(secFeedModel, primAdUnit);
                                        // it.remove() acts on the list returned by
                                        // getNativeAdCards().
                                        it.remove();
                                        break;
                                    }
                                }
                            }
                        } else {
                            NativeAdCache.this.attachAnalyticsAndLoad(secFeedModel, adUnit);
                        }
                    }
                }
            }
        }
    }

    private void attachAnalyticsAndLoad(final FeedModel feedModel, final NativeAd2 adUnit) {
    	final FeedSettings.Identity identity = feedModel.getAnalyticsData().getIdentity();
    	FeedSettings analytics = adUnit.getAnalytics();
    	analytics = FeedSettings.toBuilder(analytics).setIdentity(identity).build();
    	adUnit.setAnalytics(analytics);
    	adLoader.download(adUnit, correlator);
    }
}
