/*
 * Passes event type 2, the notification info, tracking name and opt-out state to
 * SafeGuardBurgerEvent, with null and false as its remaining two arguments.
 */
package com.avast.android.batterysaver.core;

import com.avast.android.notification.safeguard.SafeGuardInfo;

/**
 * A shown notification was tapped and so closed (event 35.1.2).
 */
public class ClosedBurgerEvent extends SafeGuardBurgerEvent {

    private static final int eventType = 2;

    public ClosedBurgerEvent(SafeGuardInfo safeGuardInfo, String trackingName, boolean optOutState) {
        super(eventType, safeGuardInfo, trackingName, null, optOutState, false);
    }

    @Override
    public String toString() {
        // Wraps the parent's text in an object keyed closedBurgerEvent.
        return "{\"closedBurgerEvent\": {" + super.toString() + "}}";
    }
}
