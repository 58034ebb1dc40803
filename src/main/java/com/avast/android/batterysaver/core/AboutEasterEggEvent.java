package com.avast.android.batterysaver.core;

public class AboutEasterEggEvent extends BaseEvent {

	/**
	 * The color name is passed through unchanged as the event label.
	 */
	public AboutEasterEggEvent(String colorName) {
		super("about", "easter_egg", colorName);
	}
}
