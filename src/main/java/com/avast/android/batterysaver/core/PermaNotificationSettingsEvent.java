package com.avast.android.batterysaver.core;

import com.avast.android.batterysaver.service.notification.StatusIconType;

public class PermaNotificationSettingsEvent extends BaseEvent {
	public PermaNotificationSettingsEvent(StatusIconType statusIconType) {
		super("perma_notification_settings",
			  "set_perma_notif_saved",
			  toSettingValue(statusIconType));
	}

	/**
	 * Maps the icon type to its label. Types not listed fall back to "none", the same as NOTHING.
	 * statusIconType must be non-null, because switching on null throws.
	 */
	private static String toSettingValue(StatusIconType statusIconType) {
		String value = null;
		switch (statusIconType) {
			case NOTHING:
				value = "none";
				break;
			case BATTERY_PERCENTAGE:
				value = "battery_percentage";
				break;
			case RUNNING_APPS_COUNT:
				value = "apps_running";
				break;
			case PROFILE:
				value = "profile";
				break;
			case DISABLED:
				value = "disabled";
				break;
			default:
				value = "none";
				break;
		}
		return value;
	}
}
