package com.avast.android.batterysaver.core;

import java.util.List;

public class FeedRequestType3 extends FeedBurgerEvent {

	/**
	 * The last entry, 3, matches the class suffix; the leading 27 and 1 are common.
	 */
	private static final int [] requestCodes = new int [] {
		  27,
	      1,
	      3 };

    public FeedRequestType3(FeedSettings feedSettings, List<AnalyticsEvent2> events) {
		super(requestCodes, feedSettings, events);
	}
}
