package com.avast.android.batterysaver.service.notification;

/**
 * DISABLED has no special case in the factory: it gets the white icon and keeps the passed
 * priority.
 */
public enum StatusIconType {
    NOTHING,
    BATTERY_PERCENTAGE,
    RUNNING_APPS_COUNT,
    PROFILE,
    DISABLED
}
