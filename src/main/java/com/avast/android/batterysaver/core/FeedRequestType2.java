package com.avast.android.batterysaver.core;

import java.util.List;

/**
 * Each FeedRequestType class only fixes the code array; the feed settings and events are passed
 * unchanged to FeedBurgerEvent.
 */
public class FeedRequestType2 extends FeedBurgerEvent {

	/**
	 * The first two entries are shared by every FeedRequestType; only the last one differs.
	 */
	private static final int [] requestCodes = new int [] {
		  27,
	      1,
	      2 };

    public FeedRequestType2(FeedSettings feedSettings, List<AnalyticsEvent2> events) {
		super(requestCodes, feedSettings, events);
	}
}
