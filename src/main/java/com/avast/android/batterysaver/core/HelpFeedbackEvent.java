package com.avast.android.batterysaver.core;

public class HelpFeedbackEvent extends BaseEvent {

	/**
	 * It records only whether an email was given, never the address itself.
	 */
	public HelpFeedbackEvent(boolean hasEmail) {
		super("help", "submit_feedback", hasEmail ? "email_included" : "email_excluded");
	}
}
