package com.avast.android.batterysaver.scanner.foreground.event;

/**
 * Event signalling that the foreground app has changed.
 */
public class ForegroundAppChangedEvent {
	private String packageName;


	/**
	 * Stores the package name exactly as passed; null is not rejected.
	 */
	public ForegroundAppChangedEvent(String packageName) {

		this.packageName = packageName;
	}


	@Override
	public String toString() {
		return "ForegroundAppChangedEvent{" +
			"mPackageName='" + packageName +
			"}";
	}
}
