package com.avast.android.batterysaver.core;

public class StopProfileTapEvent extends BaseEvent {

	/**
	 * This mirrors StartProfileTapEvent, and the profile key is the label.
	 */
	public StopProfileTapEvent(String profileKey) {
		super("profiles_tab", "stop_profile_tap", profileKey);
	}
}
