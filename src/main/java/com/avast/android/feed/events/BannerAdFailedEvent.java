package com.avast.android.feed.events;

import com.avast.android.batterysaver.core.FeedSettings;

/**
 * Banner failure. The error text is stored as given, with no check.
 */
public class BannerAdFailedEvent extends BannerEvent {

    private final String error;

    public BannerAdFailedEvent(FeedSettings analytics, String error) {
        super(analytics);
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
