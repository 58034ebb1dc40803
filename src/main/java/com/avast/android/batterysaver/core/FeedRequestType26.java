package com.avast.android.batterysaver.core;

import java.util.List;

public final class FeedRequestType26 extends FeedBurgerEvent {

	/**
	 * The last entry, 26, matches the class suffix; the leading 27 and 1 are common.
	 */
	private static final int [] requestCodes = new int [] {
		  27,
	      1,
	      26 };

    public FeedRequestType26(FeedSettings feedSettings, List<AnalyticsEvent2> events) {
		super(requestCodes, feedSettings, events);
	}
}
