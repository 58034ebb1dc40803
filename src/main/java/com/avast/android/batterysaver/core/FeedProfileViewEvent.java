package com.avast.android.batterysaver.core;

public class FeedProfileViewEvent extends BaseEvent {


	/**
	 * It has the same category and action as FeedProfileViewAltEvent; only the label's source
	 * differs.
	 */
	public FeedProfileViewEvent(String name) {
		super("feed_wrapper", "view_profile_feed", name);
	}
}
