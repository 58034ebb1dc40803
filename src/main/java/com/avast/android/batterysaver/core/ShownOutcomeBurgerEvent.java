package com.avast.android.batterysaver.core;

import com.avast.android.notification.safeguard.SafeGuardInfo;

/**
 * The outcome of showing a notification (event 35.1.4); a dry run only reports it.
 */
public class ShownOutcomeBurgerEvent extends SafeGuardBurgerEvent {

    private static final int eventType = 4;

    public ShownOutcomeBurgerEvent(SafeGuardInfo safeGuardInfo, String trackingName, boolean optOutState, boolean dryRun) {
        super(eventType, safeGuardInfo, trackingName, null, optOutState, dryRun);
    }

    @Override
    public String toString() {
        return "{\"shownOutcomeBurgerEvent\": {" + super.toString() + "}}";
    }
}
