package com.avast.android.batterysaver.core;

public class WifiChosenEvent extends BaseEvent {

	/**
	 * It uses the same label scheme as GpsProfileChosenEvent, under a wifi_chosen_ action.
	 */
	public WifiChosenEvent(String profileKey, boolean firstTime) {
		super("profile_settings", "wifi_chosen_" + profileKey,
			  firstTime ? "first_time_set" : "change");
	}
}
