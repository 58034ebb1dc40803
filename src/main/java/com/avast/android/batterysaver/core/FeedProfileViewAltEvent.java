package com.avast.android.batterysaver.core;

public class FeedProfileViewAltEvent extends BaseEvent {

	/**
	 * It labels the profile feed view with the experiment name instead.
	 */
	public FeedProfileViewAltEvent(String experimentName) {
		super("feed_wrapper", "view_profile_feed", experimentName);
	}
}
