package com.avast.android.weather.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * Location state of the device as the weather library's location sources need it.
 */
public final class LocationHelper {

    private LocationHelper() {
    }

    /**
     * True when the GPS provider is switched on.
     */
    public static boolean isGPSEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
