package com.avast.android.feed.events;

import com.avast.android.batterysaver.core.FeedSettings;

/**
 * Marks an interstitial impression. It carries only analytics and creation time.
 */
public final class InterstitialAdImpressionEvent extends InterstitialEvent {

    public InterstitialAdImpressionEvent(FeedSettings analytics) {
        super(analytics);
    }
}
