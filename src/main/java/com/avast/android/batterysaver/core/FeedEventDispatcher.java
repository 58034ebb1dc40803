package com.avast.android.batterysaver.core;

import com.avast.android.feed.events.AnalyticsEvent;
import com.avast.android.feed.events.AvastWaterfallErrorEvent;
import com.avast.android.feed.events.BannerAdFailedEvent;
import com.avast.android.feed.events.BannerAdImpressionEvent;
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
import com.avast.android.feed.events.FeedLeftEvent;
import com.avast.android.feed.events.FeedLoadingFinishedEvent;
import com.avast.android.feed.events.FeedLoadingStartedEvent;
import com.avast.android.feed.events.FeedParsingFinishedEvent;
import com.avast.android.feed.events.FeedShownEvent;
import com.avast.android.feed.events.InterstitialAdClickedEvent;
import com.avast.android.feed.events.InterstitialAdClosedEvent;
import com.avast.android.feed.events.InterstitialAdFailedEvent;
import com.avast.android.feed.events.InterstitialAdImpressionEvent;
import com.avast.android.feed.events.InterstitialAdLoadedEvent;
import com.avast.android.feed.events.InterstitialAdShownEvent;
import com.avast.android.feed.events.NativeAdClickedEvent;
import com.avast.android.feed.events.NativeAdCreativeErrorEvent;
import com.avast.android.feed.events.NativeAdErrorEvent;
import com.avast.android.feed.events.NativeAdImpressionEvent;
import com.avast.android.feed.events.NativeAdLoadedEvent;
import com.avast.android.feed.events.NativeAdsCacheRefreshFinishedEvent;
import com.avast.android.feed.events.QueryMediatorEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Forwards feed analytics events from the EventBus to every listener. Events of visible placements
 * are queued in pendingEvents and delivered only by a loading cache refresh, or at the next
 * loading start when a QueryMediatorEvent is among them. Otherwise they are dropped.
 */
public class FeedEventDispatcher {

  private final List<FeedEventListener> listeners;
  /**
   * Guarded by the lock on this.
   */
  final List<AnalyticsEvent> pendingEvents = new ArrayList<AnalyticsEvent>();
  private final EventBus bus;

  /**
   * Registers with the bus at once, so handlers can fire as soon as the constructor returns. Call
   * unregister() to stop delivery and release the bus's reference.
   */
  public FeedEventDispatcher(List<FeedEventListener> listeners, EventBus bus) {
    this.listeners = listeners;
    this.bus = bus;
    this.bus.register(this);
  }

  /**
   * BACKGROUND handlers can run on different posting threads at the same time, which is why
   * pendingEvents is locked.
   */
  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onFeedLoadingStarted(FeedLoadingStartedEvent event) {
    synchronized(this) {
      // A new load ends the previous batch. Pending events reach listeners only if a
      // QueryMediatorEvent is among them; otherwise all are discarded.
      if (pendingEvents.size() > 0) {
        boolean flush = false;
        for (AnalyticsEvent pendingEvent : pendingEvents) {
          if (pendingEvent instanceof QueryMediatorEvent) {
            flush = true;
            break;
          }
        }

        if (flush) {
          flushPending();
        }

        // After a flush the list is already empty; this clear drops a batch that was not flushed.
        pendingEvents.clear();
      }
    }

    // Checked after the old batch is settled, so this start event opens the new batch instead of
    // being flushed or dropped with the old one.
    if (!holdEvent(event)) {
      for (FeedEventListener listener : listeners) {
        listener.onAnalyticsEvent(event);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onFeedParsingFinished(FeedParsingFinishedEvent event) {
    if (!holdEvent(event)) {
      for (FeedEventListener listener : listeners) {
        listener.onAnalyticsEvent(event);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onFeedLoadingFinished(FeedLoadingFinishedEvent event) {
    if (!holdEvent(event)) {
      for (FeedEventListener listener : listeners) {
        listener.onAnalyticsEvent(event);
      }
    }
  }

  /**
   * Handlers without holdEvent deliver at once, even while held events of the same feed are
   * pending, so listeners can see events out of posting order.
   */
  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onFeedShown(FeedShownEvent event) {
    for (FeedEventListener listener : listeners) {
      listener.onAnalyticsEvent(event);
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onCardLoaded(CardLoadedEvent event) {
    for (FeedEventListener listener : listeners) {
      listener.onAnalyticsEvent(event);
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onCardShown(CardShownEvent event) {
    for (FeedEventListener listener : listeners) {
      listener.onAnalyticsEvent(event);
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onCardLoadFailed(CardLoadFailedEvent event) {
    for (FeedEventListener listener : listeners) {
      listener.onAnalyticsEvent(event);
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onCardActionFired(CardActionFiredEvent event) {
    for (FeedEventListener listener : listeners) {
      listener.onAnalyticsEvent(event);
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onCardSwiped(CardSwipedEvent event) {
    for (FeedEventListener listener : listeners) {
      listener.onAnalyticsEvent(event);
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onCardAddedLater(CardAddedLaterEvent event) {
    for (FeedEventListener listener : listeners) {
      listener.onAnalyticsEvent(event);
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onCardLiveAdLoaded(CardLiveAdLoadedEvent event) {
    for (FeedEventListener listener : listeners) {
      listener.onAnalyticsEvent(event);
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onCardMissedFeed(CardMissedFeedEvent event) {
    for (FeedEventListener listener : listeners) {
      listener.onAnalyticsEvent(event);
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onNativeAdError(NativeAdErrorEvent event) {
    if (!holdEvent(event)) {
      for (FeedEventListener listener : listeners) {
        listener.onAnalyticsEvent(event);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onNativeAdCreativeError(NativeAdCreativeErrorEvent event) {
    if (!holdEvent(event)) {
      for (FeedEventListener listener : listeners) {
        listener.onAnalyticsEvent(event);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onNativeAdLoaded(NativeAdLoadedEvent event) {
    if (!holdEvent(event)) {
      for (FeedEventListener listener : listeners) {
        listener.onAnalyticsEvent(event);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onNativeAdImpression(NativeAdImpressionEvent event) {
    for (FeedEventListener listener : listeners) {
      listener.onAnalyticsEvent(event);
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onNativeAdClicked(NativeAdClickedEvent event) {
    for (FeedEventListener listener : listeners) {
      listener.onAnalyticsEvent(event);
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onFeedLeft(FeedLeftEvent event) {
    for (FeedEventListener listener : listeners) {
      listener.onAnalyticsEvent(event);
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onQueryMediator(QueryMediatorEvent event) {
    if (!holdEvent(event)) {
      for (FeedEventListener listener : listeners) {
        listener.onAnalyticsEvent(event);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onCardCreativeFailed(CardCreativeFailedEvent event) {
    for (FeedEventListener listener : listeners) {
      listener.onAnalyticsEvent(event);
    }
  }

  /**
   * Only a refresh reporting isAdsLoaded() releases held events. The refresh event itself is never
   * forwarded or queued.
   */
  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onNativeAdsCacheRefreshFinishedEvent(NativeAdsCacheRefreshFinishedEvent event) {
    if (event.isAdsLoaded()) {
      flushPending();
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onCardPremiumClicked(CardPremiumClickedEvent event) {
    for (FeedEventListener listener : listeners) {
      listener.onAnalyticsEvent(event);
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onInterstitialAdLoaded(InterstitialAdLoadedEvent event) {
    for (FeedEventListener listener : listeners) {
      listener.onAnalyticsEvent(event);
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onInterstitialAdClosed(InterstitialAdClosedEvent event) {
    for (FeedEventListener listener : listeners) {
      listener.onAnalyticsEvent(event);
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onInterstitialAdFailed(InterstitialAdFailedEvent event) {
    for (FeedEventListener listener : listeners) {
      listener.onAnalyticsEvent(event);
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onInterstitialAdShown(InterstitialAdShownEvent event) {
    for (FeedEventListener listener : listeners) {
      listener.onAnalyticsEvent(event);
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onInterstitialAdImpression(InterstitialAdImpressionEvent event) {
    for (FeedEventListener listener : listeners) {
      listener.onAnalyticsEvent(event);
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onInterstitialAdClicked(InterstitialAdClickedEvent event) {
    for (FeedEventListener listener : listeners) {
      listener.onAnalyticsEvent(event);
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onBannerAdImpression(BannerAdImpressionEvent event) {
    for (FeedEventListener listener : listeners) {
      listener.onAnalyticsEvent(event);
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onBannerAdFailed(BannerAdFailedEvent event) {
    for (FeedEventListener listener : listeners) {
      listener.onAnalyticsEvent(event);
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onBannerAdTapped(BannerAdTappedEvent event) {
    for (FeedEventListener listener : listeners) {
      listener.onAnalyticsEvent(event);
    }
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  public void onAvastWaterfallError(AvastWaterfallErrorEvent event) {
    for (FeedEventListener listener : listeners) {
      listener.onAnalyticsEvent(event);
    }
  }

  // Events of visible placements are held back until they are flushed
  private boolean holdEvent(AnalyticsEvent event) {
    // Events with no analytics or no placement are never held. This check runs outside the lock;
    // only the add is synchronized.
    if (event.getAnalytics() != null && event.getAnalytics().getPlacement() != null && event.getAnalytics().getPlacement().isVisible()) {
      synchronized(this) {
        pendingEvents.add(event);
      }
      return true;
    }

    return false;
  }

  /**
   * Listeners run while this lock is held, so a slow listener stalls every handler that queues or
   * flushes.
   */
  private void flushPending() {
    synchronized (this) {
      for (AnalyticsEvent event : pendingEvents) {
        for (FeedEventListener listener : listeners) {
          listener.onAnalyticsEvent(event);
        }
      }
      pendingEvents.clear();
    }
  }

  /**
   * Nothing flushes after this, so events still pending are never delivered.
   */
  public void unregister() {
    this.bus.unregister(this);
  }

  public static FeedEventDispatcherBuilder builder() {
    return new FeedEventDispatcherBuilder();
  }

  public static final class FeedEventDispatcherBuilder {

    private final List<FeedEventListener> listeners = new ArrayList<FeedEventListener>();
    private EventBus bus;

    /**
     * Null listeners are silently skipped.
     */
    public FeedEventDispatcherBuilder addListener(FeedEventListener listener) {
      if (listener != null) {
        listeners.add(listener);
      }

      return this;
    }

    public FeedEventDispatcherBuilder setBus(EventBus bus) {
      this.bus = bus;
      return this;
    }

    /**
     * A missing bus throws. An empty listener list only logs a warning, and events are then
     * consumed with no effect.
     */
    public FeedEventDispatcher build() {
      if (bus == null) {
        throw new IllegalArgumentException("Bus can't be null!");
      }
      if (listeners.size() == 0) {
        FeedLog.sdkLogger.warning("Feed events won't be tracked! No trackers were set.");
      }
      return new FeedEventDispatcher(listeners, bus);
    }

  }
}
