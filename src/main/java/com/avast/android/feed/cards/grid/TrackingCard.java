package com.avast.android.feed.cards.grid;

/**
 * A card that reports its life to the feed's analytics.
 */
public interface TrackingCard {

    void trackCardShown();

    void trackCardLoaded();

    void trackCardLoadFailed();

    void trackActionCalled(String actionIntent, Long actionDuration);
}
