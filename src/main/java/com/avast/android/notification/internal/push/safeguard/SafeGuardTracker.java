package com.avast.android.notification.internal.push.safeguard;

import com.avast.android.notification.safeguard.SafeGuardInfo;

/**
 * Implemented by SafeGuardManager. Of these methods, only trackShownOutcome can record a timestamp
 * that later counts toward the safeguard limit.
 */
public interface SafeGuardTracker {
    void trackShownOutcome(SafeGuardInfo safeGuardInfo, String notificationId, boolean sendBurgerData);
    void trackClosedOutcome(SafeGuardInfo safeGuardInfo, String notificationId, boolean sendBurgerData);
    void trackDismissedOutcome(SafeGuardInfo safeGuardInfo, String notificationId, boolean sendBurgerData);
    void trackShown(SafeGuardInfo safeGuardInfo, String notificationId);
    void trackClosed(SafeGuardInfo safeGuardInfo, String notificationId);
    void trackActionTapped(SafeGuardInfo safeGuardInfo, String notificationId, String actionId);
    void trackDismissed(SafeGuardInfo safeGuardInfo, String notificationId);
}
