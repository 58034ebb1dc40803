package com.avast.android.burger.event;

/**
 * Use this to generate simple events with referrer.
 */
public class ReferrerEvent extends TemplateBurgerEvent {

	private static final int[] TEMPLATE_TYPE = new int[]{0, 0, 4};

	public ReferrerEvent(int type, String referrer) {
		// The caller's type replaces the first template element. A null referrer adds a param that
		// has a name but no value.
		super(newBuilder().setEventTypes(EventUtils.withTypeAt(type, TEMPLATE_TYPE, 0))
			.addCustomParam("referrer", referrer));
	}

}
