package com.avast.android.batterysaver.core;

import java.util.Arrays;

/**
 * Represents special app permissions
 */
public enum AppPermission {
    /**
     * "AccessibilityPermission" is not an Android permission. It is a marker that
     * PermissionChecker2.hasPermission maps to an accessibility-service check.
     */
    FORCE_STOP(android.Manifest.permission.WRITE_SETTINGS, android.Manifest.permission.SYSTEM_ALERT_WINDOW,
            "AccessibilityPermission"),
    PROFILE_SETTINGS(android.Manifest.permission.WRITE_SETTINGS),
    GEO_FENCING(android.Manifest.permission.WRITE_SETTINGS, android.Manifest.permission.ACCESS_FINE_LOCATION),
    CLEANUP(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);

    private final String[] requiredPermissions;

    AppPermission(String... requiredPermissions) {
        this.requiredPermissions = requiredPermissions;
    }

    /**
     * @return Required permissions copy, so the underlying array is safe to change
     */
    public String[] getRequiredPermissions() {
        return Arrays.copyOf(requiredPermissions, requiredPermissions.length);
    }

}
