package com.avast.android.batterysaver.util;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.avast.android.batterysaver.logging.Alfs;
import com.avast.android.batterysaver.util.event.LocationChangedEvent;
import com.squareup.otto.Bus;

import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton that gets a one-off location fix. Updates from GPS and/or network stop at the first
 * fix or after 60 s, and the fix is posted on the bus as a LocationChangedEvent.
 */
@Singleton
public class LocationUtil implements LocationListener {

    private Context context;
    private Bus bus;
    private Timer timer;

    private LocationManager locationManager;
    private LocationListener listener = this;
    private Handler handler;

    @Inject
    public LocationUtil(Context context, Bus bus) {
        this.context = context;
        this.bus = bus;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.bus.register(this);
        // Main-looper handler, so update requests are registered from a thread that has a Looper.
        handler = new Handler(Looper.getMainLooper());
    }

    public Location getLastKnownLocation() {
        return findBestLastKnownLocation();
    }

    /**
     * Checks providers in GPS, network, passive order and keeps the most recent fix. Providers
     * missing from getAllProviders are skipped. The strict comparison means a tie keeps the
     * earlier, higher-priority provider.
     */
    private Location findBestLastKnownLocation() {
        Location result = null;
        long minTime = 0;

        String[] priorityProviders = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};
        List<String> providers = locationManager.getAllProviders();

        for (String priorityProvider : priorityProviders) {
            for (String provider : providers) {
                if (priorityProvider.equals(provider)) {
                    Location temp = locationManager.getLastKnownLocation(priorityProvider);
                    // fused locations with an accuracy worse than 100 m are skipped
                    if (temp != null && (!temp.getProvider().equals("fused") || !(temp.getAccuracy() > 100)) && (getLocationTime(temp) > minTime)) {
                        result = temp;
                        minTime = getLocationTime(result);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Elapsed realtime on API 17 and later, wall-clock time before. Values are compared only with
     * each other, never mixed within one run.
     */
    private long getLocationTime(Location location) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return location.getElapsedRealtimeNanos();
        } else {
            return location.getTime();
        }
    }

    /**
     * Returns true when GPS or network is enabled and updates were scheduled. Returns false when
     * neither is usable.
     */
    public boolean requestLocationUpdates() {
        boolean requested = false;
        boolean gpsAvailable = false;
        boolean networkAvailable = false;

        // isProviderEnabled can throw, e.g. without location permission; the provider is then
        // treated as disabled.
        try {
            gpsAvailable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e){
            Alfs.util.debug(e, "GPS_PROVIDER is not permitted.");
        }

        try {
            networkAvailable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e){
            Alfs.util.debug(e, "NETWORK_PROVIDER is not permitted.");
        }

        if (gpsAvailable || networkAvailable) {
            if (gpsAvailable) {
                // Posted to the main thread because requestLocationUpdates needs a Looper thread.
                // It asks for at most one update per 1000 ms, with no minimum distance.
                handler.post(new Runnable() {
                    @Override public void run() {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, listener);
                    }
                });
            }
            if (networkAvailable) {
                handler.post(new Runnable() {
                    @Override public void run() {
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, listener);
                    }
                });
            }

            // Replaces any earlier stop timer, so only the latest request's 60 s deadline applies.
            cancelTimer();
            timer = new Timer();
            timer.schedule(new StopLocationUpdatesTimerTask(), 60000);
            Alfs.util.debug("Location updates has been requested.");
            requested = true;
        } else {
            Alfs.util.debug("Cannot request location updates.");
        }

        return requested;
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    /**
     * The first fix ends the session. The timeout and all updates are stopped before the fix is
     * published.
     */
    @Override public void onLocationChanged(Location location) {
        cancelTimer();
        locationManager.removeUpdates(this);
        bus.post(new LocationChangedEvent(location));
    }

    @Override public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override public void onProviderEnabled(String provider) {

    }

    @Override public void onProviderDisabled(String provider) {

    }

    public LocationMode getLocationMode() {
        int flags = getProviderFlags();

        // Bit 0x01 means network enabled and 0x02 means GPS enabled, as built by getProviderFlags.
        // Both together mean HIGH_ACCURACY.
        if ((flags & 0x01) == 0x01 && (flags & 0x02) == 0x02) {
            return LocationMode.HIGH_ACCURACY;
        }

        if ((flags & 0x01) == 0x01) {
            return LocationMode.BATTERY_SAVING;
        }

        if ((flags & 0x02) == 0x02) {
            return LocationMode.DEVICE_ONLY;
        }

        return LocationMode.OFF;
    }

    private int getProviderFlags() {
        int flags = 0;

        for (String provider : getProviders()) {
            if (locationManager.isProviderEnabled(provider)) {
                if (provider.equals(LocationManager.NETWORK_PROVIDER)) {
                    flags += 0x01;
                } else if (provider.equals(LocationManager.GPS_PROVIDER)) {
                    flags += 0x02;
                }
            }
        }

        return flags;
    }

    private List<String> getProviders() {
        // A missing location service counts as no providers, so getLocationMode returns OFF.
        return (locationManager == null) ? Collections.EMPTY_LIST : locationManager.getAllProviders();
    }

    public void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // NEW_TASK is required to start an activity from a context that may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public enum LocationMode {
        OFF, HIGH_ACCURACY, BATTERY_SAVING, DEVICE_ONLY
    }

    /**
     * Timeout that removes updates when no fix arrived within 60 s. It runs on the Timer's own
     * thread.
     */
    private class StopLocationUpdatesTimerTask extends TimerTask {

        @Override
        public void run() {
            locationManager.removeUpdates(listener);
            Alfs.util.debug("Timer is done.");
        }
    }
}
