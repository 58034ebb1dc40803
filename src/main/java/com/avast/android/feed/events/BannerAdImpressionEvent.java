package com.avast.android.feed.events;

import com.avast.android.batterysaver.core.FeedSettings;

/**
 * Marks a banner impression. It carries only analytics and creation time.
 */
public class BannerAdImpressionEvent extends BannerEvent {

    public BannerAdImpressionEvent(FeedSettings analytics) {
        super(analytics);
    }
}
