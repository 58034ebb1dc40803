package com.avast.android.weather.location.playservices;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.avast.android.weather.location.ILocationCallback;
import com.avast.android.weather.location.ILocationProvider;
import com.avast.android.weather.utils.Logger;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

/**
 * Gets a location fix from the fused location provider of Google Play services, connecting the
 * client when needed.
 */
public class LocationByPlayService implements ILocationProvider, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private final GoogleApiClient mGoogleApiClient;
    private ILocationCallback mLocationCallback;
    private final Context mContext;

    public LocationByPlayService(Context context) {
        mContext = context;
        mGoogleApiClient = initializeGoogleApiClient(context);
    }

    private GoogleApiClient initializeGoogleApiClient(Context context) {
       return new GoogleApiClient.Builder(context).addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .addApi(LocationServices.API)
                        .build();
    }

    @Override
    public void requestCurrentLocation(ILocationCallback locationCallback) {
        Logger.LOCATION.debug("Obtaining location by Google Play Services");
        // The callback is stored first because onConnected, onConnectionFailed and
        // onLocationChanged all report through it.
        mLocationCallback = locationCallback;
        // Locking on the client keeps requesting, removing updates and terminating from
        // interleaving across threads.
        synchronized (mGoogleApiClient){
            if (mGoogleApiClient.isConnected()) {
                requestLocation();
            } else if (!mGoogleApiClient.isConnecting()) {
                mGoogleApiClient.connect();
            }
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        Logger.LOCATION.debug("Google Play Services connected");
        // A request that had to wait for the connection continues here.
        requestLocation();
    }

    private void requestLocation(){
        Logger.LOCATION.debug("Requesting location by Google Play Services");
        // Either fine or coarse location permission is enough. With neither, nothing is requested.
        if(ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED){
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, createLocationRequest(), this);
        }
    }

    private LocationRequest createLocationRequest() {
        return LocationRequest.create()
                .setPriority(100)
                .setNumUpdates(1);
    }

    @Override
    public void terminateRequests() {
        Logger.LOCATION.debug("Terminating position request on Google Play Services");
        synchronized (mGoogleApiClient){
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        Logger.LOCATION.warning("Connection on Google Api client suspended: ", i);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Logger.LOCATION.warning("Connection on Google Api client failed. Connection result: ", connectionResult.toString());
        // A failed connection is reported as GPS_SERVICE with a null location.
        mLocationCallback.onLocationResponse(ILocationCallback.LocationMethod.GPS_SERVICE, null);
    }

    @Override
    public void onLocationChanged(Location location) {
        Logger.LOCATION.debug("Location changed: (%s)", location);
        // Update removal is guarded by the same client lock as requesting and terminating.
        synchronized (mGoogleApiClient){
            if(mGoogleApiClient.isConnected()){
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            }
        }
        // The callback runs outside the lock.
        mLocationCallback.onLocationResponse(ILocationCallback.LocationMethod.GPS_SERVICE, location);
    }
}
