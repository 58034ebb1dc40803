package com.avast.android.batterysaver.core;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.common.GoogleApiAvailability;

/**
 * The dialog that tells the user what is wrong with Google Play services (missing, outdated,
 * disabled) when billing cannot start for that reason; null when there is nothing the user can do.
 */
public final class PlayServicesDialogs {

    private PlayServicesDialogs() {
    }

    public static Dialog createErrorDialog(Activity activity) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int status = availability.isGooglePlayServicesAvailable(activity);
        return availability.isUserResolvableError(status) ? availability.getErrorDialog(activity, status, 0) : null;
    }
}
