package com.avast.android.batterysaver.core;

import java.util.List;

public class FeedRequestType10 extends FeedBurgerEvent {

	/**
	 * The last entry, 10, matches the class suffix; the leading 27 and 1 are common.
	 */
	private static final int [] requestCodes = new int [] {
		  27,
	      1,
	      10 };

    public FeedRequestType10(FeedSettings feedSettings, List<AnalyticsEvent2> events) {
		super(requestCodes, feedSettings, events);
	}
}
