package com.avast.android.batterysaver.overlay;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.avast.android.batterysaver.core.PackageUris;

/**
 * Static helpers for the permission to draw over other apps.
 */
public final class OverlayPermissions {

    /**
     * Checks whether user has given permission to draw overlays above other apps.
     *
     * @param context Application context
     * @return {@code true} if overlays are allowed (always on API levels below 23), {@code false} otherwise
     */
    public static boolean canDrawOverlays(Context context) {
        // Below API 23 there is no runtime grant for this, so overlays count as allowed.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? Settings.canDrawOverlays(context) : true;
    }

    /**
     * Opens the system settings screen where the overlay permission of this application can be granted.
     *
     * @param activity Parent activity which will open settings
     */
    @TargetApi(23)
    public static void openOverlaySettings(Activity activity) {
        // The package URI opens the settings page for this app; only valid on API 23 and up.
        activity.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                PackageUris.fromPackageName(activity.getPackageName())));
    }

}
