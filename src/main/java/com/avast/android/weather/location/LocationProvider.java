package com.avast.android.weather.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import com.avast.android.weather.location.iplibrary.LocationByIpProvider;
import com.avast.android.weather.location.manager.LocationByManager;
import com.avast.android.weather.location.playservices.LocationByPlayService;
import com.avast.android.weather.utils.LocationHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Helper class for managing various way of obtaining user location.
 */
public class LocationProvider implements ILocationProvider {

    /**
     * Passed only to the IP-based provider.
     */
    private final int mCurrentBackendEnvironment;
    private ILocationProvider mLocationHandler;
    private final Context mContext;

    public LocationProvider(final Context context, int backendEnvironment) {
        mContext = context;
        mCurrentBackendEnvironment = backendEnvironment;

        // A handler is chosen here so that terminateRequests has one to call even before the first
        // request.
        verifyAndPrepareGpsProvider(context);
    }

    @Override
    public void requestCurrentLocation(ILocationCallback locationCallback) {
        // Re-evaluated on every request because permissions, GPS state or Play Services may change
        // between calls. The handler is only replaced when the required type differs.
        verifyAndPrepareGpsProvider(mContext);
        mLocationHandler.requestCurrentLocation(locationCallback);
    }

    @Override
    public void terminateRequests() {
        mLocationHandler.terminateRequests();
    }

    /**
     * Based on location permissions, GPS state and Google Play Services presence prepare
     * corresponding handler.
     *
     * @param context Context used when creating providers
     */
    private void verifyAndPrepareGpsProvider(final Context context) {
        // Order matters. Without location permission, or with GPS off, the IP provider is used
        // even when Play Services are available.
        if (isLocationPermissionRevoked(context)) {
            // If user revoked location permissions
            useIpLibraryProvider(context);
        } else if (!LocationHelper.isGPSEnabled(context)) {
            useIpLibraryProvider(context);
        } else if (isGooglePlayServicesAvailable(context)) {
            // If Google Play Services are available use Play Services provider
            usePlayServiceProvider(context);
        } else {
            // If Google Play Services are not available use the LocationManager provider
            useLocationManagerProvider(context);
        }
    }

    private boolean isLocationPermissionRevoked(final Context context) {
        // Counts as revoked only when both fine and coarse location are not granted. Either one
        // granted is enough.
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Check whether Google Play Services are available and usable on device.
     *
     * @param context Context used to contact Google Play Services with
     * @return True if Google Play Services are installed and up to date
     */
    private boolean isGooglePlayServicesAvailable(final Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    /**
     * Use IP Library location method.
     *
     * @param context Context used to manage location callback
     */
    private void useIpLibraryProvider(final Context context) {
        // Assign handler only if it isn't already set
        if (!(mLocationHandler instanceof LocationByIpProvider)) {
            // Keeping an existing instance of the same type keeps its state. A replaced handler is
            // dropped without calling its terminateRequests.
            mLocationHandler = new LocationByIpProvider(context, mCurrentBackendEnvironment);
        }
    }

    /**
     * Use Manager LocationManager location method.
     *
     * @param context Context used to manage location callback
     */
    private void useLocationManagerProvider(final Context context) {
        if (!(mLocationHandler instanceof LocationByManager)) {
            mLocationHandler = new LocationByManager(context);
        }
    }

    /**
     * Use Play Services FusedLocationProvider location method.
     *
     * @param context Context used to manage location callback
     */
    private void usePlayServiceProvider(final Context context) {
        if (!(mLocationHandler instanceof LocationByPlayService)) {
            mLocationHandler = new LocationByPlayService(context);
        }
    }
}
