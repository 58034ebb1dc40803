package com.avast.android.feed.events;

import com.avast.android.batterysaver.core.FeedSettings;

/**
 * Marks a loaded banner. It carries only analytics and creation time.
 */
public class BannerAdLoadedEvent extends BannerEvent {

    public BannerAdLoadedEvent(FeedSettings analytics) {
        super(analytics);
    }

}
