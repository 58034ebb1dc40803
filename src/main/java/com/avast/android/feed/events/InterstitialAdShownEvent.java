package com.avast.android.feed.events;

import com.avast.android.batterysaver.core.FeedSettings;

/**
 * Marks a shown interstitial. It carries only analytics and creation time.
 */
public class InterstitialAdShownEvent extends InterstitialEvent {

    public InterstitialAdShownEvent(FeedSettings analytics) {
        super(analytics);
    }
}
