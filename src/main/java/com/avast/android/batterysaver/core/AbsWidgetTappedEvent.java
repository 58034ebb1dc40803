package com.avast.android.batterysaver.core;

public final class AbsWidgetTappedEvent extends BaseEvent {

	/**
	 * The event is constant, so every tap logs the same event with no label.
	 */
	public AbsWidgetTappedEvent() {
		super("android_widget", "abs1_3x1_tapped");
	}
}
