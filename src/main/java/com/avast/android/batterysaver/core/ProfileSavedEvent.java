package com.avast.android.batterysaver.core;

public class ProfileSavedEvent extends BaseEvent {

	/**
	 * The label joins both flags with a dash, for example auto_on-notify_on.
	 */
	public ProfileSavedEvent(String profileId, boolean auto, boolean notificationEnabled) {
		super("profile_settings", "saved_" + profileId,
			  (auto ? "auto_on" : "auto_off") + "-" + (notificationEnabled ? "notify_on" : "notify-off"));
	}
}
