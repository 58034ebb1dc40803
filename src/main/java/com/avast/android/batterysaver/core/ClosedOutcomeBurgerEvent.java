package com.avast.android.batterysaver.core;

import com.avast.android.notification.safeguard.SafeGuardInfo;

/**
 * The outcome of a notification tap (event 35.1.5); a dry run only reports it.
 */
public class ClosedOutcomeBurgerEvent extends SafeGuardBurgerEvent {

    private static final int eventType = 5;

    public ClosedOutcomeBurgerEvent(SafeGuardInfo safeGuardInfo, String trackingName, boolean optOutState, boolean dryRun) {
        super(eventType, safeGuardInfo, trackingName, null, optOutState, dryRun);
    }

    @Override
    public String toString() {
        return "{\"closedOutcomeBurgerEvent\": {" + super.toString() + "}}";
    }
}
