package com.avast.android.batterysaver.core;

import java.util.List;

public final class NativeAdErrorBurgerEvent extends FeedBurgerEvent {

	/**
	 * The last entry, 18, is this event's number; the leading 27 and 1 are common.
	 */
	private static final int [] requestCodes = new int [] {
		  27,
	      1,
	      18 };

    public NativeAdErrorBurgerEvent(FeedProto.FeedMeta feedSettings, List<AnalyticsProto.AnalyticsEvent2> events) {
		super(requestCodes, feedSettings, events);
	}
}
