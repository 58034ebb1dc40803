package com.avast.android.batterysaver.core;

import java.util.List;

public final class FeedRequestType5 extends FeedBurgerEvent {

	/**
	 * The last entry, 5, matches the class suffix; the leading 27 and 1 are common.
	 */
	private static final int [] requestCodes = new int [] {
		  27,
	      1,
	      5 };

    public FeedRequestType5(FeedSettings feedSettings, List<AnalyticsEvent2> events) {
		super(requestCodes, feedSettings, events);
	}
}
