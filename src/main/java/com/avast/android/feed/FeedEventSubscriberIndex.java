package com.avast.android.feed;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;
import com.avast.android.batterysaver.core.EventSubscribersIndex;
import com.avast.android.batterysaver.core.FeedEventDispatcher;
import com.avast.android.feed.banners.TemporaryBannerAd;
import com.avast.android.feed.cards.livead.CardLiveAd;
import com.avast.android.feed.events.ActivityPausedEvent;
import com.avast.android.feed.events.ActivityStartEvent;
import com.avast.android.feed.events.AdsLoadingFinishedEvent;
import com.avast.android.feed.events.ApplicationStartEvent;
import com.avast.android.feed.events.AvastWaterfallErrorEvent;
import com.avast.android.feed.events.BannerAdFailedEvent;
import com.avast.android.feed.events.BannerAdImpressionEvent;
import com.avast.android.feed.events.BannerAdLoadedEvent;
import com.avast.android.feed.events.BannerAdTappedEvent;
import com.avast.android.feed.events.CardActionFiredEvent;
import com.avast.android.feed.events.CardAddedLaterEvent;
import com.avast.android.feed.events.CardCreativeFailedEvent;
import com.avast.android.feed.events.CardLiveAdLoadedEvent;
import com.avast.android.feed.events.CardLoadFailedEvent;
import com.avast.android.feed.events.CardLoadedEvent;
import com.avast.android.feed.events.CardMissedFeedEvent;
import com.avast.android.feed.events.CardPremiumClickedEvent;
import com.avast.android.feed.events.CardShownEvent;
import com.avast.android.feed.events.CardSwipedEvent;
import com.avast.android.feed.events.FeedAdapterScrollEvent;
import com.avast.android.feed.events.FeedLeftEvent;
import com.avast.android.feed.events.FeedLoadingErrorEvent;
import com.avast.android.feed.events.FeedLoadingFinishedEvent;
import com.avast.android.feed.events.FeedLoadingStartedEvent;
import com.avast.android.feed.events.FeedParsingFinishedEvent;
import com.avast.android.feed.events.FeedShownEvent;
import com.avast.android.feed.events.InterstitialActivityFinishedEvent;
import com.avast.android.feed.events.InterstitialAdClickedEvent;
import com.avast.android.feed.events.InterstitialAdClosedEvent;
import com.avast.android.feed.events.InterstitialAdFailedEvent;
import com.avast.android.feed.events.InterstitialAdImpressionEvent;
import com.avast.android.feed.events.InterstitialAdLoadedEvent;
import com.avast.android.feed.events.InterstitialAdShownEvent;
import com.avast.android.feed.events.ItemConsumedEvent;
import com.avast.android.feed.events.ItemSwipedEvent;
import com.avast.android.feed.events.NativeAdClickedEvent;
import com.avast.android.feed.events.NativeAdCreativeErrorEvent;
import com.avast.android.feed.events.NativeAdErrorEvent;
import com.avast.android.feed.events.NativeAdImpressionEvent;
import com.avast.android.feed.events.NativeAdLoadedEvent;
import com.avast.android.feed.events.NativeAdsCacheRefreshFinishedEvent;
import com.avast.android.feed.events.NetworkConnectedEvent;
import com.avast.android.feed.events.QueryMediatorEvent;
import com.avast.android.feed.events.QueryMediatorFailedEvent;
import com.avast.android.feed.interstitial.TemporaryInterstitialAd;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Precomputed subscriber table. For each subscriber class it lists the handler method names, the
 * event type each one takes and, where given, the delivery thread mode. Each name and event class
 * must stay in step with the method declared on that subscriber class.
 */
public class FeedEventSubscriberIndex implements EventSubscribersIndex {
    /**
     * Written only during static initialization; later lookups only read it.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INFO_INDEX;

    static {
        SUBSCRIBER_INFO_INDEX = new HashMap<>();

        // Feed handles its events on the main thread.
        putIndex(new SimpleSubscriberInfo(Feed.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onFeedParsingFinished", FeedParsingFinishedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFeedLoadingFinished", FeedLoadingFinishedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFeedLoadingError", FeedLoadingErrorEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNativeAdsCacheRefreshFinished", NativeAdsCacheRefreshFinishedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFeedAdLoadingFinished", AdsLoadingFinishedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onQueryMediatorFailed", QueryMediatorFailedEvent.class, ThreadMode.MAIN),
        }));

        // Adapter events are delivered on the main thread.
        putIndex(new SimpleSubscriberInfo(FeedCardRecyclerAdapter.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCardConsumed", ItemConsumedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCardSwiped", ItemSwipedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onBannerAdLoaded", BannerAdLoadedEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNativeAdLoaded", NativeAdLoadedEvent.class, ThreadMode.MAIN),
        }));

        // All handlers here use BACKGROUND, which in EventBus delivers on a background thread when
        // the event is posted from the main thread, and otherwise on the posting thread.
        putIndex(new SimpleSubscriberInfo(FeedEventDispatcher.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFeedLoadingStarted", FeedLoadingStartedEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onFeedParsingFinished", FeedParsingFinishedEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onFeedLoadingFinished", FeedLoadingFinishedEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onFeedShown", FeedShownEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onCardLoaded", CardLoadedEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onCardShown", CardShownEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onCardLoadFailed", CardLoadFailedEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onCardActionFired", CardActionFiredEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onCardSwiped", CardSwipedEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onCardAddedLater", CardAddedLaterEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onCardLiveAdLoaded", CardLiveAdLoadedEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onCardMissedFeed", CardMissedFeedEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onNativeAdError", NativeAdErrorEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onNativeAdCreativeError", NativeAdCreativeErrorEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onNativeAdLoaded", NativeAdLoadedEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onNativeAdImpression", NativeAdImpressionEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onNativeAdClicked", NativeAdClickedEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onFeedLeft", FeedLeftEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onQueryMediator", QueryMediatorEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onCardCreativeFailed", CardCreativeFailedEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onNativeAdsCacheRefreshFinishedEvent", NativeAdsCacheRefreshFinishedEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onCardPremiumClicked", CardPremiumClickedEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onInterstitialAdLoaded", InterstitialAdLoadedEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onInterstitialAdClosed", InterstitialAdClosedEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onInterstitialAdFailed", InterstitialAdFailedEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onInterstitialAdShown", InterstitialAdShownEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onInterstitialAdImpression", InterstitialAdImpressionEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onInterstitialAdClicked", InterstitialAdClickedEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onBannerAdImpression", BannerAdImpressionEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onBannerAdFailed", BannerAdFailedEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onBannerAdTapped", BannerAdTappedEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onAvastWaterfallError", AvastWaterfallErrorEvent.class, ThreadMode.BACKGROUND),
        }));

        // The nested class is keyed by its own Class object. Entries without a thread mode take
        // the default of the info constructor.
        putIndex(new SimpleSubscriberInfo(CardLiveAd.ViewHolder.class, true, new SubscriberMethodInfo[]{
            new SubscriberMethodInfo("onActivityPauseEvent", ActivityPausedEvent.class),
            new SubscriberMethodInfo("onActivityStartEvent", ActivityStartEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(TemporaryBannerAd.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFeedLoaded", FeedLoadingFinishedEvent.class),
            new SubscriberMethodInfo("onFeedFailed", FeedLoadingErrorEvent.class),
        }));

        // Only the scroll and feed-shown handlers ask for BACKGROUND; the others use the default
        // mode.
        putIndex(new SimpleSubscriberInfo(NativeAdCache.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFeedLoadingFinished", FeedLoadingFinishedEvent.class),
            new SubscriberMethodInfo("onNativeAdsCacheRefreshFinished", NativeAdsCacheRefreshFinishedEvent.class),
            new SubscriberMethodInfo("onNetworkConnected", NetworkConnectedEvent.class),
            new SubscriberMethodInfo("onApplicationStart", ApplicationStartEvent.class),
            new SubscriberMethodInfo("onActivityStartEvent", ActivityStartEvent.class),
            new SubscriberMethodInfo("onNativeAdLoaded", NativeAdLoadedEvent.class),
            new SubscriberMethodInfo("onLoadAdsOnFeedScroll", FeedAdapterScrollEvent.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onLoadAdsOnFeedShown", FeedShownEvent.class, ThreadMode.BACKGROUND),
        }));

        // FeedLoadingFinishedEvent reaches Feed, FeedEventDispatcher, TemporaryBannerAd,
        // NativeAdCache and this class, each through its own entry.
        putIndex(new SimpleSubscriberInfo(TemporaryInterstitialAd.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onInterstitialFeedLoaded", FeedLoadingFinishedEvent.class),
            new SubscriberMethodInfo("onInterstitialFeedFailed", FeedLoadingErrorEvent.class),
            new SubscriberMethodInfo("onCreativesFailed", NativeAdCreativeErrorEvent.class),
            new SubscriberMethodInfo("onNativeAdError", NativeAdErrorEvent.class),
            new SubscriberMethodInfo("onActivityFinished", InterstitialActivityFinishedEvent.class),
            new SubscriberMethodInfo("onNativeAdLoaded", NativeAdLoadedEvent.class),
        }));
    }

    /**
     * A second entry for the same class replaces the first.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INFO_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Lookup is by exact class, so a subclass of an indexed class, like any unindexed class,
        // gets null.
        SubscriberInfo info = SUBSCRIBER_INFO_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
