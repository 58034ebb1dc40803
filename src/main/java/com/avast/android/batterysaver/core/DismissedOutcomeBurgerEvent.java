package com.avast.android.batterysaver.core;

import com.avast.android.notification.safeguard.SafeGuardInfo;

/**
 * The outcome of a dismissal (event 35.1.6); a dry run only reports it.
 */
public class DismissedOutcomeBurgerEvent extends SafeGuardBurgerEvent {

    private static final int eventType = 6;

    public DismissedOutcomeBurgerEvent(SafeGuardInfo safeGuardInfo, String trackingName, boolean optOutState, boolean dryRun) {
        super(eventType, safeGuardInfo, trackingName, null, optOutState, dryRun);
    }

    @Override
    public String toString() {
        return "{\"dismissedOutcomeBurgerEvent\": {" + super.toString() + "}}";
    }
}
