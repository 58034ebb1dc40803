package com.avast.android.batterysaver.core;

import java.util.List;

/**
 * Each feed burger event class only fixes the code array; the feed settings and events are passed
 * unchanged to FeedBurgerEvent.
 */
public class FeedLoadingFinishedBurgerEvent extends FeedBurgerEvent {

	/**
	 * The first two entries are shared by every feed burger event; only the last one differs.
	 */
	private static final int [] requestCodes = new int [] {
		  27,
	      1,
	      2 };

    public FeedLoadingFinishedBurgerEvent(FeedProto.FeedMeta feedSettings, List<AnalyticsProto.AnalyticsEvent2> events) {
		super(requestCodes, feedSettings, events);
	}
}
