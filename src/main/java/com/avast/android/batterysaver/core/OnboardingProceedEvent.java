package com.avast.android.batterysaver.core;

public class OnboardingProceedEvent extends BaseEvent {

	/**
	 * The category and action are fixed, and this event carries no label.
	 */
	public OnboardingProceedEvent() {
		super("onboarding", "proceed");
	}
}
