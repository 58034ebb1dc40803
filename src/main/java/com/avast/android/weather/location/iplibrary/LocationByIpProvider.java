package com.avast.android.weather.location.iplibrary;

import android.content.Context;
import android.location.Location;
import android.os.Build;

import com.avast.android.ffl2.account.AccountTypeConflictException;
import com.avast.android.lib.ipinfo.AddressInfo;
import com.avast.android.lib.ipinfo.BackendEnvironment;
import com.avast.android.lib.ipinfo.IpInfo;
import com.avast.android.lib.ipinfo.IpInfoCallback;
import com.avast.android.lib.ipinfo.exception.BackendException;
import com.avast.android.weather.location.ILocationCallback;
import com.avast.android.weather.location.ILocationProvider;
import com.avast.android.weather.utils.LocationHelper;
import com.avast.android.weather.utils.Logger;

import java.util.List;

/**
 * Resolves the position from the device's IP address. Every failure path still answers the
 * callback, with a null location.
 */
public class LocationByIpProvider implements ILocationProvider {

    private final Context mContext;

    /**
     * Mode 0 selects the test backend, 1 stage and 2 production. Any other value leaves the
     * backend environment as it was. The setting is made through a static call on IpInfo, not per
     * instance.
     */
    public LocationByIpProvider(Context context, int mode) {
        mContext = context;
        switch (mode) {
            case 0:
                IpInfo.setBackendEnvironment(BackendEnvironment.TEST);
                break;
            case 1:
                IpInfo.setBackendEnvironment(BackendEnvironment.STAGE);
                break;
            case 2:
                IpInfo.setBackendEnvironment(BackendEnvironment.PRODUCTION);
                break;
        }
    }

    @Override
    public void requestCurrentLocation(ILocationCallback locationCallback) {
        try {
            // Initialization runs only when the library is not yet initialized; later requests
            // reuse it.
            if(!IpInfo.isInitialized()){
                IpInfo.init();
            }
            requestLocation(locationCallback);

        } catch (AccountTypeConflictException e) {
            Logger.LOCATION.error(e, "Avast Location IP library failed while initializing. Exception: (%s)", e);
            // The failure is still reported through the callback, so the caller gets an answer
            // either way.
            locationCallback.onLocationResponse(getLocationMethod(), null);
        }
    }

    /**
     * This only logs. A lookup already started is not cancelled and may still answer its callback.
     */
    @Override
    public void terminateRequests() {
        Logger.LOCATION.debug("Terminating position request on IP library");
    }

    /**
     * The method tag depends on the device. API 23 and above with GPS off gives IP_LIBRARY_NO_GPS,
     * below API 23 gives IP_LIBRARY_PRE_M_DEVICES, and anything else gives IP_LIBRARY.
     */
    private ILocationCallback.LocationMethod getLocationMethod(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !LocationHelper.isGPSEnabled(mContext)){
            return ILocationCallback.LocationMethod.IP_LIBRARY_NO_GPS;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return ILocationCallback.LocationMethod.IP_LIBRARY_PRE_M_DEVICES;
        } else {
            return ILocationCallback.LocationMethod.IP_LIBRARY;
        }
    }

    private void requestLocation(final ILocationCallback locationCallback) {
        IpInfo ipInfo = IpInfo.getInstance();
        try {
            ipInfo.getIpAddressInfoAsync(getIpInfoCallback(locationCallback));
        } catch (BackendException e) {
            Logger.LOCATION.error(e, "Avast Location IP library failed with backend exception: (%s)", e.getMessage());
            locationCallback.onLocationResponse(getLocationMethod(), null);
        }
    }

    private IpInfoCallback getIpInfoCallback(final ILocationCallback locationCallback) {
        return new IpInfoCallback() {
            @Override
            public void onSuccess(List<AddressInfo> results) {
                handleSuccessResponse(results, locationCallback);
            }

            @Override
            public void onFailure(BackendException e) {
                Logger.LOCATION.error(e, "Avast Location IP library failed with backend exception: (%s)", e.getMessage());
                locationCallback.onLocationResponse(getLocationMethod(), null);
            }
        };
    }

    /**
     * Only the first address is used. An empty or null list, or any exception while reading it,
     * ends in the catch block with a null location.
     */
    private void handleSuccessResponse(List<AddressInfo> results, ILocationCallback locationCallback) {
        try {
            AddressInfo addressInfo = results.get(0);

            // The location has an empty provider name and carries only latitude and longitude.
            Location location = new Location("");
            location.setLongitude(addressInfo.getLongitude());
            location.setLatitude(addressInfo.getLatitude());

            locationCallback.onLocationResponse(getLocationMethod(), location);
        } catch (Exception e) {
            Logger.LOCATION.error(e, "Avast Location IP library response is broken (contains null values)!");
            locationCallback.onLocationResponse(getLocationMethod(), null);
        }
    }
}
