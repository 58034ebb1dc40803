package com.avast.android.batterysaver.core;

import java.util.List;

public final class FeedRequestType27 extends FeedBurgerEvent {

	/**
	 * The last entry, 27, matches the class suffix, so 27 appears twice here.
	 */
	private static final int [] requestCodes = new int [] {
		  27,
	      1,
	      27 };

    public FeedRequestType27(FeedSettings feedSettings, List<AnalyticsEvent2> events) {
		super(requestCodes, feedSettings, events);
	}
}
