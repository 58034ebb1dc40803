package com.avast.android.batterysaver.core;

import java.util.List;

public class NativeAdLoadedBurgerEvent extends FeedBurgerEvent {

	/**
	 * The last entry, 19, is this event's number; the leading 27 and 1 are common.
	 */
	private static final int [] requestCodes = new int [] {
		  27,
	      1,
	      19 };

    public NativeAdLoadedBurgerEvent(FeedProto.FeedMeta feedSettings, List<AnalyticsProto.AnalyticsEvent2> events) {
		super(requestCodes, feedSettings, events);
	}
}
