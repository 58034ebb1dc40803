package com.avast.android.batterysaver.core;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * The dialog that tells the user what is wrong with Google Play services (missing, outdated, disabled)
 * and offers the fix; premium purchases go through them.
 */
public final class PlayServicesDialogs {

    private static final int REQUEST_RESOLVE_PLAY_SERVICES = 9000;

    private PlayServicesDialogs() {
    }

    /**
     * Null when Play services are fine or the problem is none the user can fix.
     */
    public static Dialog createErrorDialog(Activity activity) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int result = availability.isGooglePlayServicesAvailable(activity);
        if (result == ConnectionResult.SUCCESS || !availability.isUserResolvableError(result)) {
            return null;
        }
        return availability.getErrorDialog(activity, result, REQUEST_RESOLVE_PLAY_SERVICES);
    }
}
