/*
 * Keeps one interstitial ad network per in-app placement, built from the cards of the interstitial
 * feed whose name comes from the feed config. update reads that name and either builds networks
 * from a cached feed model or starts a load, subscribing to the event bus for the finished or
 * error event; a load counts as pending for at most 30 seconds. getInterstitialAd returns an ad
 * from the placement's network, or queues a temporary ad that handleFeedModel fills once a network
 * for that placement exists. All this state lives in a lazily created singleton.
 */
package com.avast.android.feed.interstitial;

import android.content.Context;
import android.text.TextUtils;

import com.avast.android.batterysaver.common.Analytics;
import com.avast.android.batterysaver.common.FeedConfigProvider;
import com.avast.android.batterysaver.common.FeedLogger;
import com.avast.android.feed.AdUnit;
import com.avast.android.feed.CardList;
import com.avast.android.feed.FeedModel;
import com.avast.android.feed.FeedModelCache;
import com.avast.android.feed.FeedModelLoadingService;
import com.avast.android.feed.cards.Card;
import com.avast.android.feed.cards.nativead.CardNativeAd;
import com.avast.android.feed.events.FeedLoadingErrorEvent;
import com.avast.android.feed.events.FeedLoadingFinishedEvent;
import com.avast.android.feed.internal.dagger.FeedComponentHolder;
import com.avast.android.feed.interstitial.networks.AdMobInterstitialNetwork;
import com.avast.android.feed.interstitial.networks.AvastInterstitialNetwork;
import com.avast.android.feed.interstitial.networks.FacebookInterstitialNetwork;
import com.avast.android.feed.interstitial.networks.InterstitialNetwork;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This class is responsible for maintaining up-to-date InterstitialNetworks.
 */
public class InterstitialRegistry {

    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static InterstitialRegistry instance;
    /**
     * After this long a started load no longer counts as pending, so update may start another one.
     */
    private static final long LOADING_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(30);
    /**
     * Injected fields are package-private so the members injector can assign them directly.
     */
    @Inject
    EventBus mBus;
    /**
     * Time the last load was started; only read while loading is true.
     */
    private long loadStartMillis;
    /**
     * Set by loadFeed and cleared by cancelLoading; isLoadPending ignores it once the timeout has
     * passed.
     */
    private boolean loading;
    /**
     * Keeps registerBus and unregisterBus from registering or unregistering twice.
     */
    private boolean subscribed;
    @Inject
    Context mContext;
    @Inject
    FeedConfigProvider mFeedConfigProvider;
    @Inject
    FeedModelCache mFeedModelCache;
    /**
     * Temporary ads handed out before their placement had a network, kept in request order per
     * placement and drained by handleFeedModel.
     */
    Map<String, Queue<TemporaryInterstitialAd>> pendingAds = new HashMap<>();
    /**
     * Network for each in-app placement; a later card with the same placement replaces the earlier
     * entry.
     */
    Map<String, InterstitialNetwork> networksByPlacement = new HashMap<>();
    /**
     * Interstitial feed name last read from the config by update; null or empty means no
     * interstitial feed is configured.
     */
    private String feedName;

    /**
     * Dependencies are injected here, so the injected fields are set before any other method runs.
     */
    private InterstitialRegistry() {
        FeedComponentHolder.getComponent().inject(this);
    }

    /**
     * Lazily creates the singleton with double-checked locking; the second null check stops two
     * threads that both saw null from creating two instances.
     */
    public static InterstitialRegistry getInstance() {
        if (instance == null) {
            synchronized (InterstitialRegistry.class) {
                if (instance == null) {
                    instance = new InterstitialRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * Turns each card of the feed model into a network for its in-app placement, then hands real
     * ads to temporary ads waiting for that placement. A card that is not an InterstitialAdCard
     * throws ClassCastException, which is logged and skips only that card. A card with an unknown
     * network string adds no network, but pending ads for its placement are still drained if an
     * earlier card registered one.
     */
    @SuppressWarnings("unchecked")
    private void handleFeedModel(FeedModel feedModel) {
        feedModel.prepareCards((List) null);
        CardList cardList = feedModel.getCards();
        if (cardList != null) {
            for (int i = 0; i < cardList.size(); i++) {
                try {
                    InterstitialAdCard interstitialAdCard = (InterstitialAdCard) cardList.get(i);
                    if (interstitialAdCard != null) {
                        InterstitialNetwork network = createNetwork(interstitialAdCard);
                        if (network != null) {
                            Analytics analytics = ((Card) interstitialAdCard).getAnalytics();
                            // The network keeps a copy of the card's analytics with the card's
                            // in-app placement added to the ad details; getInterstitialAd later
                            // adds the feed name on top.
                            Analytics analyticsCopy = Analytics.newBuilder(analytics)
                                    .setAdDetails(Analytics.AdDetails.newBuilder(analytics.getAdDetails())
                                            .setInAppPlacement(interstitialAdCard.getInterstitialInAppPlacement()).build()).build();
                            network.setAnalytics(analyticsCopy);
                            this.networksByPlacement.put(interstitialAdCard.getInterstitialInAppPlacement(), network);
                        }
                        // try to fulfill pending ads callbacks
                        if (pendingAds != null && pendingAds.size() > 0
                                && networksByPlacement.get(interstitialAdCard.getInterstitialInAppPlacement()) != null) {
                            Queue<TemporaryInterstitialAd> pendingAdsForPlacement = pendingAds.get(interstitialAdCard.getInterstitialInAppPlacement());
                            if (pendingAdsForPlacement != null) {
                                TemporaryInterstitialAd temporaryInterstitialAd;
                                // Each waiting ad is removed before it is filled, and the real ad
                                // comes from getInterstitialAd so it carries the same analytics as
                                // a direct request.
                                while ((temporaryInterstitialAd = pendingAdsForPlacement.poll()) != null) {
                                    InterstitialAd interstitialAd = getInterstitialAd(interstitialAdCard.getInterstitialInAppPlacement(),
                                            temporaryInterstitialAd.getRequestListener(),
                                            temporaryInterstitialAd.getAdListener());
                                    temporaryInterstitialAd.onAdAvailable(interstitialAd);
                                }

                            }
                        }
                    }
                } catch (ClassCastException e) {
                    FeedLogger.error("InterstitialAd feed \"" + feedName + "\" uses unsupported card!");
                }
            }
        }

    }

    /**
     * Runs on the main thread. Finished events for other feeds are ignored by comparing the
     * event's identity tag with feedName; for the interstitial feed, loading is cancelled, which
     * also unregisters from the bus, and networks are built from the model now in the cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInterstitialFeedLoaded(FeedLoadingFinishedEvent event) {
        if (!TextUtils.isEmpty(feedName)) {
            String loadedFeedName = event.getAnalytics().getIdentity().getTag();
            if (feedName.equals(loadedFeedName)) {
                cancelLoading();
                FeedModel feedModel = mFeedModelCache.get(loadedFeedName);
                if (feedModel != null) {
                    handleFeedModel(feedModel);
                }
            }
        }
    }

    /**
     * Any feed loading error ends the pending load and unregisters from the bus, without checking
     * which feed failed.
     */
    @Subscribe
    public void onInterstitialFeedFailed(FeedLoadingErrorEvent event) {
        cancelLoading();
    }

    void registerBus() {
        if (!subscribed) {
            mBus.register(this);
            subscribed = true;
        }
    }

    void unregisterBus() {
        if (subscribed) {
            mBus.unregister(this);
            subscribed = false;
        }
    }

    /**
     * Rereads the interstitial feed name from the config on every call. With no name any load is
     * cancelled; otherwise, unless a load started less than 30 seconds ago, networks are rebuilt
     * from the cached model or a load is started. For example, a load started 10 seconds ago makes
     * this call do nothing, while at 31 seconds with nothing cached a new load starts.
     */
    public void update(boolean forceRefresh) {
        feedName = mFeedConfigProvider.getFeedConfig().getInterstitialFeedName();
        if (TextUtils.isEmpty(feedName)) {
            cancelLoading();
        } else if (!isLoadPending()) {
            FeedModel cachedModel = mFeedModelCache.get(feedName);
            if (cachedModel == null) {
                loadFeed(forceRefresh);
            } else {
                handleFeedModel(cachedModel);
            }
        }
    }

    /**
     * Registers with the bus before starting the load so the finished or error event is not
     * missed; the start time is taken after the service call.
     */
    void loadFeed(boolean forceRefresh) {
        loading = true;
        registerBus();
        FeedModelLoadingService.startLoading(mContext, feedName, forceRefresh, new String[0]);
        loadStartMillis = System.currentTimeMillis();
    }

    void cancelLoading() {
        loading = false;
        unregisterBus();
    }

    /**
     * True only while a load is marked in progress and began less than LOADING_TIMEOUT_MILLIS ago.
     */
    boolean isLoadPending() {
        return loading && (System.currentTimeMillis() - loadStartMillis < LOADING_TIMEOUT_MILLIS);
    }

    /**
     * Picks the network from the card's network string: the first case casts the card to
     * CardNativeAd and uses its first ad unit, the other two use the card's ad unit id, and any
     * other string returns null.
     */
    InterstitialNetwork createNetwork(InterstitialAdCard card) {
        switch (card.getInterstitialNetwork()) {
            case "avast":
                List adUnits = ((CardNativeAd) card).getAdUnits();
                return new AvastInterstitialNetwork((AdUnit) adUnits.get(0));
            case "admob":
                return new AdMobInterstitialNetwork(card.getInterstitialAdUnitId());
            case "facebook":
                return new FacebookInterstitialNetwork(card.getInterstitialAdUnitId());
        }
        return null;
    }

    /**
     * Returns an {@link InterstitialAd} object for the given placement. If no interstitial feed is
     * configured, null is returned. If the network for the placement is not known yet, a temporary
     * ad is returned and filled in once the feed is loaded.
     *
     * @param inAppPlacement  identifies a particular app placement.
     * @param requestListener this is passed to InterstitialAd so it can report the result of a
     *                        request.
     * @param adListener      this is passed to InterstitialAd so it can report ad callbacks.
     * @return an {@link InterstitialAd} object, or null if no interstitial feed is configured.
     */
    InterstitialAd getInterstitialAd(String inAppPlacement, InterstitialRequestListener requestListener,
                                     InterstitialAdListener adListener) {
        // Refreshes the feed name and, when the model is cached, the networks before the placement
        // is looked up.
        update(false);
        InterstitialAd interstitialAd = null;
        if (!TextUtils.isEmpty(feedName)) {
            if (networksByPlacement.get(inAppPlacement) != null) {
                // The network's stored analytics get the current feed name added as feed details.
                Analytics analytics = Analytics.newBuilder(networksByPlacement.get(inAppPlacement).getAnalytics())
                        .setFeedDetails(Analytics.FeedDetails.newBuilder(feedName).build()).build();
                interstitialAd = networksByPlacement.get(inAppPlacement)
                        .createInterstitialAd(requestListener, adListener, analytics);
            } else {
                TemporaryInterstitialAd temporaryInterstitialAd =
                        new TemporaryInterstitialAd(requestListener, adListener);
                // A queue is created on the first pending request for a placement and keeps later
                // requests in FIFO order.
                if (pendingAds.get(inAppPlacement) == null) {
                    pendingAds.put(inAppPlacement, new LinkedList<TemporaryInterstitialAd>());
                }
                pendingAds.get(inAppPlacement).add(temporaryInterstitialAd);
                interstitialAd = temporaryInterstitialAd;
            }
        }
        return interstitialAd;
    }
}
