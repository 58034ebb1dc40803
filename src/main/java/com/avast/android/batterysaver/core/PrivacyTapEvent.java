package com.avast.android.batterysaver.core;

public class PrivacyTapEvent extends BaseEvent {

	/**
	 * It is logged in the onboarding category, next to the EULA tap.
	 */
	public PrivacyTapEvent() {
		super("onboarding", "privacy_tap");
	}
}
