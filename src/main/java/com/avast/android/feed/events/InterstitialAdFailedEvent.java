package com.avast.android.feed.events;

import com.avast.android.batterysaver.core.FeedSettings;

public class InterstitialAdFailedEvent extends InterstitialEvent {

    /**
     * Error text from the caller, stored without any check.
     */
    private final String error;

    public InterstitialAdFailedEvent(FeedSettings analytics, String error) {
        super(analytics);
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
