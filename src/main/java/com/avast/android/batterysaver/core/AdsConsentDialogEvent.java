package com.avast.android.batterysaver.core;

/**
 * Event triggered from the ads consent dialog.
 *
 */
public class AdsConsentDialogEvent extends BaseEvent {

    public AdsConsentDialogEvent(String screenName, String action) {
        // Passes a fixed first argument, then screenName and action unchanged, to BaseEvent.
        super("ads_consent_dialog", screenName, action);
    }
}
