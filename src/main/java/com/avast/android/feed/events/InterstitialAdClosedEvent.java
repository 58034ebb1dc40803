package com.avast.android.feed.events;

import com.avast.android.batterysaver.core.FeedSettings;

public class InterstitialAdClosedEvent extends InterstitialEvent {

    /**
     * Result code exactly as the caller passed it. Its values are not interpreted here.
     */
    private final int result;

    public InterstitialAdClosedEvent(FeedSettings analytics, int result) {
        super(analytics);
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
