package com.avast.android.batterysaver.core;

/**
 * Event signalling that the Internet got turned off.
 */
public class InternetOffEvent {

	/**
	 * Carries no data; the event type alone signals the change.
	 */
	@Override
	public String toString() {
		return "InternetOffEvent{}";
	}
}
