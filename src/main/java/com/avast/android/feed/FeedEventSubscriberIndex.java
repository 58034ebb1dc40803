package com.avast.android.feed;

import com.avast.android.batterysaver.shared.SimpleEventSubscriberInfo;
import com.avast.android.batterysaver.shared.EventSubscriberInfo;
import com.avast.android.batterysaver.shared.EventSubscriberMethodInfo;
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
    private static final Map<Class<?>, EventSubscriberInfo> SUBSCRIBER_INFO_INDEX;

    static {
        SUBSCRIBER_INFO_INDEX = new HashMap<>();

        // Feed handles its events on the main thread.
        putIndex(new SimpleEventSubscriberInfo(Feed.class, true, new EventSubscriberMethodInfo[]{
            new EventSubscriberMethodInfo("onFeedParsingFinished", FeedParsingFinishedEvent.class, ThreadMode.MAIN),
            new EventSubscriberMethodInfo("onFeedLoadingFinished", FeedLoadingFinishedEvent.class, ThreadMode.MAIN),
            new EventSubscriberMethodInfo("onFeedLoadingError", FeedLoadingErrorEvent.class, ThreadMode.MAIN),
            new EventSubscriberMethodInfo("onNativeAdsCacheRefreshFinished", NativeAdsCacheRefreshFinishedEvent.class, ThreadMode.MAIN),
            new EventSubscriberMethodInfo("onFeedAdLoadingFinished", AdsLoadingFinishedEvent.class, ThreadMode.MAIN),
            new EventSubscriberMethodInfo("onQueryMediatorFailed", QueryMediatorFailedEvent.class, ThreadMode.MAIN),
        }));

        // Adapter events are delivered on the main thread.
        putIndex(new SimpleEventSubscriberInfo(FeedCardRecyclerAdapter.class, true, new EventSubscriberMethodInfo[] {
            new EventSubscriberMethodInfo("onCardConsumed", ItemConsumedEvent.class, ThreadMode.MAIN),
            new EventSubscriberMethodInfo("onCardSwiped", ItemSwipedEvent.class, ThreadMode.MAIN),
            new EventSubscriberMethodInfo("onBannerAdLoaded", BannerAdLoadedEvent.class, ThreadMode.MAIN),
            new EventSubscriberMethodInfo("onNativeAdLoaded", NativeAdLoadedEvent.class, ThreadMode.MAIN),
        }));

        // All handlers here use BACKGROUND, which in EventBus delivers on a background thread when
        // the event is posted from the main thread, and otherwise on the posting thread.
        putIndex(new SimpleEventSubscriberInfo(FeedEventDispatcher.class, true, new EventSubscriberMethodInfo[] {
            new EventSubscriberMethodInfo("onFeedLoadingStarted", FeedLoadingStartedEvent.class, ThreadMode.BACKGROUND),
            new EventSubscriberMethodInfo("onFeedParsingFinished", FeedParsingFinishedEvent.class, ThreadMode.BACKGROUND),
            new EventSubscriberMethodInfo("onFeedLoadingFinished", FeedLoadingFinishedEvent.class, ThreadMode.BACKGROUND),
            new EventSubscriberMethodInfo("onFeedShown", FeedShownEvent.class, ThreadMode.BACKGROUND),
            new EventSubscriberMethodInfo("onCardLoaded", CardLoadedEvent.class, ThreadMode.BACKGROUND),
            new EventSubscriberMethodInfo("onCardShown", CardShownEvent.class, ThreadMode.BACKGROUND),
            new EventSubscriberMethodInfo("onCardLoadFailed", CardLoadFailedEvent.class, ThreadMode.BACKGROUND),
            new EventSubscriberMethodInfo("onCardActionFired", CardActionFiredEvent.class, ThreadMode.BACKGROUND),
            new EventSubscriberMethodInfo("onCardSwiped", CardSwipedEvent.class, ThreadMode.BACKGROUND),
            new EventSubscriberMethodInfo("onCardAddedLater", CardAddedLaterEvent.class, ThreadMode.BACKGROUND),
            new EventSubscriberMethodInfo("onCardLiveAdLoaded", CardLiveAdLoadedEvent.class, ThreadMode.BACKGROUND),
            new EventSubscriberMethodInfo("onCardMissedFeed", CardMissedFeedEvent.class, ThreadMode.BACKGROUND),
            new EventSubscriberMethodInfo("onNativeAdError", NativeAdErrorEvent.class, ThreadMode.BACKGROUND),
            new EventSubscriberMethodInfo("onNativeAdCreativeError", NativeAdCreativeErrorEvent.class, ThreadMode.BACKGROUND),
            new EventSubscriberMethodInfo("onNativeAdLoaded", NativeAdLoadedEvent.class, ThreadMode.BACKGROUND),
            new EventSubscriberMethodInfo("onNativeAdImpression", NativeAdImpressionEvent.class, ThreadMode.BACKGROUND),
            new EventSubscriberMethodInfo("onNativeAdClicked", NativeAdClickedEvent.class, ThreadMode.BACKGROUND),
            new EventSubscriberMethodInfo("onFeedLeft", FeedLeftEvent.class, ThreadMode.BACKGROUND),
            new EventSubscriberMethodInfo("onQueryMediator", QueryMediatorEvent.class, ThreadMode.BACKGROUND),
            new EventSubscriberMethodInfo("onCardCreativeFailed", CardCreativeFailedEvent.class, ThreadMode.BACKGROUND),
            new EventSubscriberMethodInfo("onNativeAdsCacheRefreshFinishedEvent", NativeAdsCacheRefreshFinishedEvent.class, ThreadMode.BACKGROUND),
            new EventSubscriberMethodInfo("onCardPremiumClicked", CardPremiumClickedEvent.class, ThreadMode.BACKGROUND),
            new EventSubscriberMethodInfo("onInterstitialAdLoaded", InterstitialAdLoadedEvent.class, ThreadMode.BACKGROUND),
            new EventSubscriberMethodInfo("onInterstitialAdClosed", InterstitialAdClosedEvent.class, ThreadMode.BACKGROUND),
            new EventSubscriberMethodInfo("onInterstitialAdFailed", InterstitialAdFailedEvent.class, ThreadMode.BACKGROUND),
            new EventSubscriberMethodInfo("onInterstitialAdShown", InterstitialAdShownEvent.class, ThreadMode.BACKGROUND),
            new EventSubscriberMethodInfo("onInterstitialAdImpression", InterstitialAdImpressionEvent.class, ThreadMode.BACKGROUND),
            new EventSubscriberMethodInfo("onInterstitialAdClicked", InterstitialAdClickedEvent.class, ThreadMode.BACKGROUND),
            new EventSubscriberMethodInfo("onBannerAdImpression", BannerAdImpressionEvent.class, ThreadMode.BACKGROUND),
            new EventSubscriberMethodInfo("onBannerAdFailed", BannerAdFailedEvent.class, ThreadMode.BACKGROUND),
            new EventSubscriberMethodInfo("onBannerAdTapped", BannerAdTappedEvent.class, ThreadMode.BACKGROUND),
            new EventSubscriberMethodInfo("onAvastWaterfallError", AvastWaterfallErrorEvent.class, ThreadMode.BACKGROUND),
        }));

        // The nested class is keyed by its own Class object. Entries without a thread mode take
        // the default of the info constructor.
        putIndex(new SimpleEventSubscriberInfo(CardLiveAd.ViewHolder.class, true, new EventSubscriberMethodInfo[]{
            new EventSubscriberMethodInfo("onActivityPauseEvent", ActivityPausedEvent.class),
            new EventSubscriberMethodInfo("onActivityStartEvent", ActivityStartEvent.class),
        }));

        putIndex(new SimpleEventSubscriberInfo(TemporaryBannerAd.class, true, new EventSubscriberMethodInfo[] {
            new EventSubscriberMethodInfo("onFeedLoaded", FeedLoadingFinishedEvent.class),
            new EventSubscriberMethodInfo("onFeedFailed", FeedLoadingErrorEvent.class),
        }));

        // Only the scroll and feed-shown handlers ask for BACKGROUND; the others use the default
        // mode.
        putIndex(new SimpleEventSubscriberInfo(NativeAdCache.class, true, new EventSubscriberMethodInfo[] {
            new EventSubscriberMethodInfo("onFeedLoadingFinished", FeedLoadingFinishedEvent.class),
            new EventSubscriberMethodInfo("onNativeAdsCacheRefreshFinished", NativeAdsCacheRefreshFinishedEvent.class),
            new EventSubscriberMethodInfo("onNetworkConnected", NetworkConnectedEvent.class),
            new EventSubscriberMethodInfo("onApplicationStart", ApplicationStartEvent.class),
            new EventSubscriberMethodInfo("onActivityStartEvent", ActivityStartEvent.class),
            new EventSubscriberMethodInfo("onNativeAdLoaded", NativeAdLoadedEvent.class),
            new EventSubscriberMethodInfo("onLoadAdsOnFeedScroll", FeedAdapterScrollEvent.class, ThreadMode.BACKGROUND),
            new EventSubscriberMethodInfo("onLoadAdsOnFeedShown", FeedShownEvent.class, ThreadMode.BACKGROUND),
        }));

        // FeedLoadingFinishedEvent reaches Feed, FeedEventDispatcher, TemporaryBannerAd,
        // NativeAdCache and this class, each through its own entry.
        putIndex(new SimpleEventSubscriberInfo(TemporaryInterstitialAd.class, true, new EventSubscriberMethodInfo[] {
            new EventSubscriberMethodInfo("onInterstitialFeedLoaded", FeedLoadingFinishedEvent.class),
            new EventSubscriberMethodInfo("onInterstitialFeedFailed", FeedLoadingErrorEvent.class),
            new EventSubscriberMethodInfo("onCreativesFailed", NativeAdCreativeErrorEvent.class),
            new EventSubscriberMethodInfo("onNativeAdError", NativeAdErrorEvent.class),
            new EventSubscriberMethodInfo("onActivityFinished", InterstitialActivityFinishedEvent.class),
            new EventSubscriberMethodInfo("onNativeAdLoaded", NativeAdLoadedEvent.class),
        }));
    }

    /**
     * A second entry for the same class replaces the first.
     */
    private static void putIndex(EventSubscriberInfo info) {
        SUBSCRIBER_INFO_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public EventSubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Lookup is by exact class, so a subclass of an indexed class, like any unindexed class,
        // gets null.
        EventSubscriberInfo info = SUBSCRIBER_INFO_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
