package com.avast.android.weather.location.manager;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.avast.android.weather.location.ILocationCallback;
import com.avast.android.weather.location.ILocationProvider;
import com.avast.android.weather.utils.Logger;

/**
 * Listens to both the GPS and network providers, reports the first fix from either, then stops
 * listening.
 */
public class LocationByManager implements LocationListener, ILocationProvider {

    private LocationManager mLocationManager;
    private ILocationCallback mLocationCallback;

    public LocationByManager(Context context) {
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void requestCurrentLocation(ILocationCallback locationCallback) {
        Logger.LOCATION.debug("Obtaining location by LocationManger");
        mLocationCallback = locationCallback;
        // Zero minimum time and distance ask for updates as often as they come. Both providers
        // share this listener, so whichever answers first is used.
        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
        mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
    }

    @Override
    public void terminateRequests() {
        Logger.LOCATION.debug("Terminating position request on LocationManager");
        mLocationManager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        Logger.LOCATION.debug("Location changed: (%s)", location);
        // Removing this listener stops both providers after the first fix.
        mLocationManager.removeUpdates(this);
        // Reported as GPS_SERVICE even when the fix came from the network provider.
        mLocationCallback.onLocationResponse(ILocationCallback.LocationMethod.GPS_SERVICE, location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Logger.LOCATION.debug("Status changed changed: (%s, %d) ", provider, status);
    }

    @Override
    public void onProviderEnabled(String provider) {
        Logger.LOCATION.debug("Provided enabled: (%s)", provider);
    }

    @Override
    public void onProviderDisabled(String provider) {
        Logger.LOCATION.debug("Provided disabled: (%s)", provider);
    }
}
