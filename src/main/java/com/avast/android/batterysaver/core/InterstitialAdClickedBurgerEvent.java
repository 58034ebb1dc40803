package com.avast.android.batterysaver.core;

import java.util.List;

public final class InterstitialAdClickedBurgerEvent extends FeedBurgerEvent {

	/**
	 * The last entry, 27, is this event's number in the feed group 27.1.
	 */
	private static final int [] requestCodes = new int [] {
		  27,
	      1,
	      27 };

    public InterstitialAdClickedBurgerEvent(FeedProto.FeedMeta feedSettings, List<AnalyticsProto.AnalyticsEvent2> events) {
		super(requestCodes, feedSettings, events);
	}
}
