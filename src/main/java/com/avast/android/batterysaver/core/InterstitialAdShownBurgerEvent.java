package com.avast.android.batterysaver.core;

import java.util.List;

public class InterstitialAdShownBurgerEvent extends FeedBurgerEvent {

    /**
     * Event type path, shared by every instance, so it must never be modified.
     */
    private final static int[] path = new int[] { 27, 1, 24 };

    public InterstitialAdShownBurgerEvent(FeedProto.FeedMeta feedMeta, List<AnalyticsProto.AnalyticsEvent2> analyticsEvents) {
        super(path, feedMeta, analyticsEvents);
    }
}
