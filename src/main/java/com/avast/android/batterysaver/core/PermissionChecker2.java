package com.avast.android.batterysaver.core;

import android.Manifest;
import android.content.Context;

import com.avast.android.batterysaver.device.settings.WriteSettingsHelper;
import com.avast.android.batterysaver.forcestop.accessibility.AccessibilityUtils;
import com.avast.android.batterysaver.overlay.OverlayPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple class for checking permissions
 */
public class PermissionChecker2 {
    /**
     * Returns false at the first missing permission, without checking the rest. An empty list
     * would give true.
     */
    public static boolean hasAllPermissions (Context context, AppPermission appPermission) {
        boolean allPermissionGranted = true;
        for (String permission : appPermission.getRequiredPermissions()) {
            allPermissionGranted = hasPermission(context, permission);
            if (!allPermissionGranted) return allPermissionGranted;
        }
        return allPermissionGranted;
    }

    /**
     * @return List with missing permissions.
     */
    public static List<String> getMissingPermissions(Context context, AppPermission appPermission) {
        // The result keeps the order of getRequiredPermissions, and an empty list means everything
        // is granted.
        List<String> missingPermissions = new ArrayList<>(appPermission.getRequiredPermissions().length);
        for (String permission : appPermission.getRequiredPermissions()) {
            boolean permissionGranted = hasPermission(context, permission);
            if (!permissionGranted) {
                missingPermissions.add(permission);
            }
        }
        return missingPermissions;
    }


    /**
     * Any name without a case throws instead of returning false. Every string listed in
     * AppPermission therefore needs a case here.
     */
    public static boolean hasPermission(Context context, String permission) {
        boolean hasPermission;
        switch (permission) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                hasPermission = StoragePermissions.isStoragePermissionGranted(context);
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                hasPermission = LocationPermissions.isLocationPermissionGranted(context);
                break;
            case Manifest.permission.WRITE_SETTINGS:
                hasPermission = WriteSettingsHelper.canWriteSettings(context);
                break;
            // This is not a manifest permission. It matches the marker used by
            // AppPermission.FORCE_STOP.
            case "AccessibilityPermission":
                hasPermission = AccessibilityUtils.isServiceEnabled(context);
                break;
            case Manifest.permission.SYSTEM_ALERT_WINDOW:
                hasPermission = OverlayPermissions.canDrawOverlays(context);
                break;
            default:
                throw new IllegalStateException("Unknown permission - \"" + permission + "\"");
        }
        return hasPermission;
    }
}
