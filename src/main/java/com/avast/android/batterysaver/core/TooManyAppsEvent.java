package com.avast.android.batterysaver.core;

public class TooManyAppsEvent extends NotificationSettingsBaseEvent {

	/**
	 * The enabled flag decides whether the label ends in _on or _off.
	 */
	public TooManyAppsEvent(boolean enabled) {
		super(enabled ? "too_many_apps_on" : "too_many_apps_off");
	}
}
