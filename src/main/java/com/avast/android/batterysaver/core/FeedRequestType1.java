package com.avast.android.batterysaver.core;

import java.util.List;

public class FeedRequestType1 extends FeedBurgerEvent {

	/**
	 * The last entry, 1, matches the class suffix, so 1 appears twice here.
	 */
	private static final int [] requestCodes = new int [] {
		  27,
	      1,
	      1 };

    public FeedRequestType1(FeedSettings feedSettings, List<AnalyticsEvent2> events) {
		super(requestCodes, feedSettings, events);
	}
}
