package com.avast.android.batterysaver.core;

public class OnboardingEulaTapEvent extends BaseEvent {

	/**
	 * It is logged under the same onboarding category as the proceed event.
	 */
	public OnboardingEulaTapEvent() {
		super("onboarding", "eula_tap");
	}
}
