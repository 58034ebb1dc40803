package com.avast.android.burger.event;

/**
 * Use this to generate simple events with no big payload.
 */
public class SingleIntEvent extends TemplateBurgerEvent {

	private static final int[] TEMPLATE_TYPE = new int[]{0, 0, 12};

	public SingleIntEvent(int type) {
		// The caller's type replaces the first template element. A type of 0 later gets the
		// product prefix.
		super(newBuilder().setEventTypes(EventUtils.withTypeAt(type, TEMPLATE_TYPE, 0)));
	}

}
