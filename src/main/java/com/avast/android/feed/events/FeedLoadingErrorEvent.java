package com.avast.android.feed.events;

import com.avast.android.batterysaver.core.FeedSettings;

public class FeedLoadingErrorEvent extends AbstractFeedEvent {

    public FeedLoadingErrorEvent(FeedSettings.Identity identity) {
        // Fresh settings are built with only the identity set; every other part comes from builder
        // defaults.
        super((FeedSettings.builder()).setIdentity(identity).build());
    }

    @Override
    public String toString() {
        return "FeedLoadingErrorEvent -> " + super.toString();
    }
}
