package com.avast.android.burger.event;

public class DelayedEvent extends TimedBurgerEvent {

	private static final int[] TEMPLATE_TYPE = new int[]{0, 0, 11};

	public DelayedEvent(int type, long interval) {
		// The caller's type replaces the first template element. Only the last element separates
		// this from TimedEvent.
		super(newBuilder().setEventTypes(EventUtils.withTypeAt(type, TEMPLATE_TYPE, 0)),
			interval);
	}

}
