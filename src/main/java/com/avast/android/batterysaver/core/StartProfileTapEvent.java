package com.avast.android.batterysaver.core;

public class StartProfileTapEvent extends BaseEvent {

	/**
	 * This mirrors StopProfileTapEvent, and the profile key is the label.
	 */
	public StartProfileTapEvent(String profileKey) {
		super("profiles_tab", "start_profile_tap", profileKey);
	}
}
