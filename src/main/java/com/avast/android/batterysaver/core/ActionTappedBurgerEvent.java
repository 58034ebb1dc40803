package com.avast.android.batterysaver.core;

import com.avast.android.notification.safeguard.SafeGuardInfo;

public class ActionTappedBurgerEvent extends SafeGuardBurgerEvent {

    /**
     * Every tapped-action event uses event type 8.
     */
    private static int eventType = 8;

    public ActionTappedBurgerEvent(SafeGuardInfo safeGuardInfo, String trackingName, String notificationAction, boolean optOutState) {
        // dryRun is always false for this event.
        super(eventType, safeGuardInfo, trackingName, notificationAction, optOutState, false);
    }

    @Override
    public String toString() {
        // Wraps the base text in an object keyed "actionTappedBurgerEvent".
        return "{\"actionTappedBurgerEvent\": {" + super.toString() + "}}";
    }
}
