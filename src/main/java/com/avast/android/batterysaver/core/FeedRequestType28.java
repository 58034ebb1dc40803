package com.avast.android.batterysaver.core;

import java.util.List;

public final class FeedRequestType28 extends FeedBurgerEvent {

	/**
	 * The last entry, 28, matches the class suffix; the leading 27 and 1 are common.
	 */
	private static final int [] requestCodes = new int [] {
		  27,
	      1,
	      28 };

    public FeedRequestType28(FeedSettings feedSettings, List<AnalyticsEvent2> events) {
		super(requestCodes, feedSettings, events);
	}
}
