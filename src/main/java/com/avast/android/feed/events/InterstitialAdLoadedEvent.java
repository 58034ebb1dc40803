package com.avast.android.feed.events;

import com.avast.android.batterysaver.core.FeedSettings;

/**
 * Marks a loaded interstitial. It carries only analytics and creation time.
 */
public class InterstitialAdLoadedEvent extends InterstitialEvent {

    public InterstitialAdLoadedEvent(FeedSettings analytics) {
        super(analytics);
    }
}
