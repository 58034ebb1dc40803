package com.avast.android.weather.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.provider.Settings;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

/**
 * Asks the user to turn on location, through the Google Play services dialog when available,
 * otherwise through the system location settings screen.
 */
public class LocationSettings {

    /**
     * resolutionRequestCode comes back to the activity with the dialog's result; the
     * settings-screen path does not use it.
     */
    public static void requestGpsEnable(Activity activity, int resolutionRequestCode) {
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS) {
            showGoogleApiClientDialog(activity, resolutionRequestCode);
        } else {
            showDeviceLocationSettings(activity);
        }
    }

    /**
     * Only opens the system location settings; no result is delivered back to the activity.
     */
    private static void showDeviceLocationSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(intent);
    }

    private static void showGoogleApiClientDialog(final Activity activity, final int resolutionRequestCode) {
        // The connection callbacks only log; nothing here waits for onConnected.
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(activity)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle bundle) {
                        Logger.LOCATION.debug("Connected to Google Api client.");
                    }

                    @Override
                    public void onConnectionSuspended(int errorCode) {
                        Logger.LOCATION.verbose("Connection suspended to Google Api client.");
                    }
                })
                .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult connectionResult) {
                        Logger.LOCATION.error("Connection to Google Api client failed!");
                    }
                })
                .build();
        googleApiClient.connect();

        LocationSettingsRequest.Builder locationBuilder = getLocationBuilder();
        // Checks the settings against both requests built below; the outcome arrives later in the
        // callback from getResultCallback.
        LocationServices.SettingsApi.checkLocationSettings(googleApiClient, locationBuilder.build())
                .setResultCallback(getResultCallback(activity, resolutionRequestCode));
    }

    private static ResultCallback<LocationSettingsResult> getResultCallback(final Activity activity, final int resolutionRequestCode) {
        return new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                final Status status = locationSettingsResult.getStatus();
                switch (status.getStatusCode()) {
                    // Only this status leads to a dialog; any other status code ends here without
                    // showing anything.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // The user's choice arrives in the activity's onActivityResult under
                            // resolutionRequestCode.
                            status.startResolutionForResult(activity, resolutionRequestCode);
                        } catch (IntentSender.SendIntentException e) {
                            // resolution could not be started, ignored
                        }
                        break;
                }
            }
        };
    }

    private static LocationSettingsRequest.Builder getLocationBuilder() {
        LocationRequest highAccuracy = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationRequest balancedPow = LocationRequest.create().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // Both priorities are added so that one check covers the high-accuracy and the
        // balanced-power needs together.
        return new LocationSettingsRequest.Builder()
                .addLocationRequest(highAccuracy)
                .addLocationRequest(balancedPow)
                .setAlwaysShow(true);
    }
}
