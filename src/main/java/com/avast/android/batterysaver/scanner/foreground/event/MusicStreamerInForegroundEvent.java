package com.avast.android.batterysaver.scanner.foreground.event;

/**
 * Event signalling that the current foreground app is streaming music.
 */
public class MusicStreamerInForegroundEvent {
	/**
	 * There are no fields, so every instance prints the same text.
	 */
	@Override
	public String toString() {
		return "MusicStreamerInForegroundEvent{" +
			'}';
	}
}
