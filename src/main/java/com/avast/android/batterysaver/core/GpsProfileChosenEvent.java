package com.avast.android.batterysaver.core;

public class GpsProfileChosenEvent extends BaseEvent {

	/**
	 * The profile key is appended to the action, giving gps_chosen_ followed by the key.
	 */
	public GpsProfileChosenEvent(String profileKey, boolean firstTime) {
		super("profile_settings", "gps_chosen_" + profileKey, firstTime ? "first_time_set" : "change");
	}
}
