package com.avast.android.burger.event;

/**
 * The interval is stored apart from the event's own time and is what the expiration checks read.
 */
public class TimedBurgerEvent extends TemplateBurgerEvent {

	protected final long interval;

	protected TimedBurgerEvent(Builder builder, long interval) {
		super(builder);
		this.interval = interval;
	}

	public long getInterval() {
		return interval;
	}

}
