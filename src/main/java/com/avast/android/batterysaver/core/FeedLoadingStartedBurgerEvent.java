package com.avast.android.batterysaver.core;

import java.util.List;

public class FeedLoadingStartedBurgerEvent extends FeedBurgerEvent {

	/**
	 * The last entry, 3, is this event's number; the leading 27 and 1 are common.
	 */
	private static final int [] requestCodes = new int [] {
		  27,
	      1,
	      3 };

    public FeedLoadingStartedBurgerEvent(FeedProto.FeedMeta feedSettings, List<AnalyticsProto.AnalyticsEvent2> events) {
		super(requestCodes, feedSettings, events);
	}
}
