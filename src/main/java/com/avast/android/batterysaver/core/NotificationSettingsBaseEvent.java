package com.avast.android.batterysaver.core;

abstract class NotificationSettingsBaseEvent extends BaseEvent {

	/**
	 * This is a package-private base: every subclass logs on exit and sends no numeric value.
	 */
	NotificationSettingsBaseEvent(String label) {
		super("notification_settings",
			  "exit_notification_settings",
			  label,
			  null);
	}
}
