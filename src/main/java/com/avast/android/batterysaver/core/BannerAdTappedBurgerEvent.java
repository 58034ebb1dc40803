package com.avast.android.batterysaver.core;

import java.util.List;

/**
 * A tap on a banner ad. The numbered feed events of the tree end at 29; this one follows them.
 */
public class BannerAdTappedBurgerEvent extends FeedBurgerEvent {

    /**
     * Event type path, shared by every instance, so it must never be modified.
     */
    private final static int[] path = new int[] { 27, 1, 30 };

    public BannerAdTappedBurgerEvent(FeedProto.FeedMeta feedMeta,
                                     List<AnalyticsProto.AnalyticsEvent2> analyticsEvents) {
        super(path, feedMeta, analyticsEvents);
    }
}
