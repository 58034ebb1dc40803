package com.avast.android.burger.event;

/**
 * Use this to generate simple events with no big payload.
 */
public class TimedEvent extends TimedBurgerEvent {

	private static final int[] TEMPLATE_TYPE = new int[]{0, 0, 6};

	public TimedEvent(int type, long interval) {
		// The caller's type replaces the first template element. A type of 0 is then replaced by
		// the product prefix in build().
		super(newBuilder().setEventTypes(EventUtils.withTypeAt(type, TEMPLATE_TYPE, 0)),
			interval);
	}

}
