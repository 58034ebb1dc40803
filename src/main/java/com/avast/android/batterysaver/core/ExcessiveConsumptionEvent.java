package com.avast.android.batterysaver.core;

public class ExcessiveConsumptionEvent extends NotificationSettingsBaseEvent {

	/**
	 * It shares the exit_notification_settings action, and only the label differs per toggle.
	 */
	public ExcessiveConsumptionEvent(boolean enabled) {
		super(enabled ? "excessive_consumption_on" : "excessive_consumption_off");
	}
}
