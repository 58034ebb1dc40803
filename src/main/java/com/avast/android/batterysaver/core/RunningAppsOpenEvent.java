package com.avast.android.batterysaver.core;

public class RunningAppsOpenEvent extends BaseEvent {

	/**
	 * The count is sent as a text label; for example, 7 becomes "7".
	 */
	public RunningAppsOpenEvent(int appsCount) {
		super("apps_tab", "running_apps_open", String.valueOf(appsCount));
	}
}
