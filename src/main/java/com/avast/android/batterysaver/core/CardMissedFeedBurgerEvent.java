package com.avast.android.batterysaver.core;

import java.util.List;

public class CardMissedFeedBurgerEvent extends FeedBurgerEvent {

	/**
	 * The last entry, 13, is this event's number; the leading 27 and 1 are common.
	 */
	private static final int [] requestCodes = new int [] {
		  27,
	      1,
	      13 };

    public CardMissedFeedBurgerEvent(FeedProto.FeedMeta feedSettings, List<AnalyticsProto.AnalyticsEvent2> events) {
		super(requestCodes, feedSettings, events);
	}
}
