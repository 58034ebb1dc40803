package com.avast.android.feed.events;

import com.avast.android.batterysaver.core.FeedSettings;

/**
 * Marks a click on an interstitial. It carries only analytics and creation time.
 */
public final class InterstitialAdClickedEvent extends InterstitialEvent {

    public InterstitialAdClickedEvent(FeedSettings analytics) {
        super(analytics);
    }
}
