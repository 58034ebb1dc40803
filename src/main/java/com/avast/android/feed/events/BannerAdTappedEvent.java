package com.avast.android.feed.events;

import com.avast.android.batterysaver.core.FeedSettings;

/**
 * Marks a tapped banner. It carries only analytics and creation time.
 */
public class BannerAdTappedEvent extends BannerEvent {

    public BannerAdTappedEvent(FeedSettings analytics) {
        super(analytics);
    }

}
