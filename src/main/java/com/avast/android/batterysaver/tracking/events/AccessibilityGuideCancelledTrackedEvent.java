package com.avast.android.batterysaver.tracking.events;

import com.avast.android.tracking.TrackedEvent;

public class AccessibilityGuideCancelledTrackedEvent extends TrackedEvent {
    public enum Reason {
        CANCEL_BUTTON("button"),
        BACK_PRESSED("back"),
        BACK_FROM_SETTINGS("back_from_settings");

        private String source;

        Reason(String source) {
            this.source = source;
        }
    }

    /**
     * Sends the reason's source string as the third argument; a null reason throws
     * NullPointerException here.
     */
    public AccessibilityGuideCancelledTrackedEvent(Reason reason) {
        super(BatterySaverEvents.Category.ACCESSIBILITY.getCategoryName(), "cancel", reason.source);
    }
}
