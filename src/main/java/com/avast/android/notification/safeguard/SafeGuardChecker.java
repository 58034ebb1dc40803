package com.avast.android.notification.safeguard;

import com.avast.android.batterysaver.core.BurgerMessages;

/**
 * These values are case labels in SafeGuardManager.describeResponse, so they must stay distinct
 * compile-time constants. Only CAN_SHOW (0) allows the notification.
 */
public interface SafeGuardChecker {
    /**
     * Returned in case message can perform its action.
     */
    public static final int CAN_SHOW = 0;

    /**
     * Returned in case the user has opted out.
     */
    public static final int CANNOT_SHOW_OPT_OUT = 2;

    /**
     * Returned in case safe guard is performed.
     */
    public static final int CANNOT_SHOW_SAFE_GUARD = 1;

    /**
     * Returned in case unknown {@link BurgerMessages.Priority}s are used.
     */
    public static final int ERROR_UNKNOWN_PRIORITY = -1;

    /**
     * Checks whether safe guard is performed for given notification.
     *
     * @param priority priority used for the notification
     * @return {@link #CAN_SHOW} or {@link #CANNOT_SHOW_SAFE_GUARD}
     * {@link #CANNOT_SHOW_OPT_OUT} or {@link #ERROR_UNKNOWN_PRIORITY}
     */
    public int checkPriority(BurgerMessages.Priority priority);
}
