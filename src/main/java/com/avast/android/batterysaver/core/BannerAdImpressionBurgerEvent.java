package com.avast.android.batterysaver.core;

import java.util.List;

public final class BannerAdImpressionBurgerEvent extends FeedBurgerEvent {

	/**
	 * The last entry, 28, is this event's number; the leading 27 and 1 are common.
	 */
	private static final int [] requestCodes = new int [] {
		  27,
	      1,
	      28 };

    public BannerAdImpressionBurgerEvent(FeedProto.FeedMeta feedSettings, List<AnalyticsProto.AnalyticsEvent2> events) {
		super(requestCodes, feedSettings, events);
	}
}
