/*
 * Safeguard tracking event for a shown notification: it passes SafeGuardBurgerEvent a fixed event
 * type, no extra value and never a dry run.
 */
package com.avast.android.batterysaver.core;

import com.avast.android.notification.safeguard.SafeGuardInfo;

/**
 * A notification that the safeguard let through was shown (event 35.1.1).
 */
public class ShownBurgerEvent extends SafeGuardBurgerEvent {

    private static final int eventType = 1;

    public ShownBurgerEvent(SafeGuardInfo safeGuardInfo, String trackingName, boolean optOutState) {
        super(eventType, safeGuardInfo, trackingName, null, optOutState, false);
    }

    @Override
    public String toString() {
        // Wraps the parent's text in a JSON object keyed "shownBurgerEvent".
        return "{\"shownBurgerEvent\": {" + super.toString() + "}}";
    }
}
