package com.avast.android.burger.event;

/**
 * The timestamp is stored apart from the event's own time and is what the expiration checks read.
 */
public class TimedBurgerEvent extends TemplateBurgerEvent {

	protected final long timestamp;

	protected TimedBurgerEvent(Builder builder, long timestamp) {
		super(builder);
		this.timestamp = timestamp;
	}

	public long getTimestamp() {
		return timestamp;
	}

}
