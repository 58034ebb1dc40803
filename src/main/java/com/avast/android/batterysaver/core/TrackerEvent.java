package com.avast.android.batterysaver.core;

/**
 * Passes category, action, label and value to BaseEvent unchanged.
 */
public class TrackerEvent extends BaseEvent {

	public TrackerEvent(String category, String action, String label, Long value) {
		super(category, action, label, value);
	}

}
