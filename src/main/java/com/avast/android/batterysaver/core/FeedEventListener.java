package com.avast.android.batterysaver.core;

import com.avast.android.feed.events.AnalyticsEvent;

public interface FeedEventListener {

  /**
   * Called on EventBus background threads; held events arrive later, in batches.
   */
  void onAnalyticsEvent(AnalyticsEvent event);

  void onMessage(String message);

}
