package com.avast.android.batterysaver.core;

public class StopAppsEvent extends BaseEvent {

	/**
	 * The count is sent as its decimal string, not in the numeric value slot.
	 */
	public StopAppsEvent(int appsCount) {
		super("running_apps", "stop_apps", String.valueOf(appsCount));
	}
}
