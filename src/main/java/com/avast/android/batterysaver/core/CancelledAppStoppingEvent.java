package com.avast.android.batterysaver.core;

public class CancelledAppStoppingEvent extends BaseEvent {

	/**
	 * The stopped app's package name is sent unchanged as the label.
	 */
	public CancelledAppStoppingEvent(String packageName) {
		super("error", "cancelled_app_stopping", packageName);
	}
}
