package com.avast.android.batterysaver.core;

import java.util.List;

public final class CardLiveAdLoadedBurgerEvent extends FeedBurgerEvent {

	/**
	 * The last entry, 12, is this event's number; the leading 27 and 1 are common.
	 */
	private static final int [] requestCodes = new int [] {
		  27,
	      1,
	      12 };

    public CardLiveAdLoadedBurgerEvent(FeedProto.FeedMeta feedSettings, List<AnalyticsProto.AnalyticsEvent2> events) {
		super(requestCodes, feedSettings, events);
	}
}
