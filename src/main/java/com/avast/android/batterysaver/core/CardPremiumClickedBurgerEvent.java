package com.avast.android.batterysaver.core;

import java.util.List;

public class CardPremiumClickedBurgerEvent extends FeedBurgerEvent {

    /**
     * Event type path, shared by every instance, so it must never be modified.
     */
    private final static int[] path = new int[] { 27, 1, 15 };

    public CardPremiumClickedBurgerEvent(FeedProto.FeedMeta feedMeta,
                             List<AnalyticsProto.AnalyticsEvent2> analyticsEvents) {
        super(path, feedMeta, analyticsEvents);
    }
}
