package com.avast.android.batterysaver.core;

import com.avast.android.notification.safeguard.SafeGuardInfo;

/**
 * A shown notification was dismissed (event 35.1.3).
 */
public class DismissedBurgerEvent extends SafeGuardBurgerEvent {

    private static final int eventType = 3;

    public DismissedBurgerEvent(SafeGuardInfo safeGuardInfo, String trackingName, boolean optOutState) {
        super(eventType, safeGuardInfo, trackingName, null, optOutState, false);
    }

    @Override
    public String toString() {
        return "{\"dismissedBurgerEvent\": {" + super.toString() + "}}";
    }
}
