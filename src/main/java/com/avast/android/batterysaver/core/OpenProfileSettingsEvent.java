package com.avast.android.batterysaver.core;

public class OpenProfileSettingsEvent extends BaseEvent {

	/**
	 * The profile key is sent as the label, not as part of the action.
	 */
	public OpenProfileSettingsEvent(String profileKey) {
		super("profiles_tab", "open_profile_settings", profileKey);
	}
}
