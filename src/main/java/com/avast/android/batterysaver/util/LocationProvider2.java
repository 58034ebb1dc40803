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

import com.avast.android.batterysaver.core.EventBus;
import com.avast.android.batterysaver.core.LocationHolder;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LocationProvider2 implements LocationListener {

	private Handler handler;
	private Context context;
	private EventBus bus;
	private LocationManager locationManager;
	private Timer timeoutTimer;
	private LocationListener selfListener = this;

	@Inject
	public LocationProvider2(Context context, EventBus bus) {
		this.context = context;
		this.bus = bus;
		this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

		// Registers on the bus at construction and never unregisters in this class.
		this.bus.register(this);

		handler = new Handler(Looper.getMainLooper());
	}

    /**
     * Finds the most recent last known location of the gps, network and passive providers.
     * Fused locations with an accuracy worse than 100 meters are skipped.
     */
    private Location findBestLastKnownLocation() {
        // On equal times, the first provider seen keeps the spot because the comparison is strict.
        // The order is gps, then network, then passive.
        String[] providers = new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};
        long bestTime = 0;
        Location bestLocation = null;
        List<String> allProviders = locationManager.getAllProviders();

        // go through the known providers and keep the most recent location.
        for (String providerCandidate : providers) {
            // Only providers that exist on this device are queried.
            for (String provider : allProviders) {
                if (providerCandidate.equals(provider)) {
                    Location lastKnownLocation = locationManager.getLastKnownLocation(provider);
                    if (lastKnownLocation == null) {
                        continue;
                    }
                    // Only fused fixes are checked for accuracy; locations from other providers
                    // are kept however inaccurate.
                    if (lastKnownLocation.getProvider().equals("fused") &&
                            lastKnownLocation.getAccuracy() > 100.0F) {
                        // Skip very inaccurate fused location.
                        continue;
                    }

                    // A location whose time is 0 never beats the starting bestTime.
                    if (getLocationTime(lastKnownLocation) > bestTime) {
                        bestLocation = lastKnownLocation;
                        bestTime = getLocationTime(lastKnownLocation);
                    }
                }
            }
        }

        return bestLocation;
    }

    private long getLocationTime(Location location) {
        // From API 17 the comparison uses elapsed realtime nanos, which are unaffected by
        // wall-clock changes. Older versions use wall-clock milliseconds.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) ? location.getElapsedRealtimeNanos() : location.getTime();
    }

	/**
	 * Returns null when no provider has a usable last known location.
	 */
	public Location getLastLocation() {
		return findBestLastKnownLocation();
	}

	/**
	 * Asks the enabled GPS and network providers for a fix (on the main thread); the first fix is posted as a
	 * LocationHolder, and the updates stop after 60 s without one. Returns false when neither provider is enabled.
	 */
	public boolean requestLocationUpdates() {
		boolean requested = false;
		for (final String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
			boolean enabled = false;
			try {
				enabled = locationManager.isProviderEnabled(provider);
			} catch (Exception e) {
				// without the location permission the provider counts as disabled
			}
			if (enabled) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						locationManager.requestLocationUpdates(provider, 1000, 0, selfListener);
					}
				});
				requested = true;
			}
		}
		if (requested) {
			cancelTimeout();
			timeoutTimer = new Timer();
			timeoutTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					locationManager.removeUpdates(selfListener);
				}
			}, 60000);
		}
		return requested;
	}

	/**
	 * Which location providers are on: network and GPS (HIGH_ACCURACY), network only (BATTERY_SAVING), GPS only
	 * (DEVICE_ONLY) or neither (OFF).
	 */
	public LocationMode getLocationMode() {
		boolean network = false;
		boolean gps = false;
		for (String provider : locationManager.getAllProviders()) {
			if (locationManager.isProviderEnabled(provider)) {
				network |= provider.equals(LocationManager.NETWORK_PROVIDER);
				gps |= provider.equals(LocationManager.GPS_PROVIDER);
			}
		}
		return network ? (gps ? LocationMode.HIGH_ACCURACY : LocationMode.BATTERY_SAVING) : (gps ? LocationMode.DEVICE_ONLY : LocationMode.OFF);
	}

	/**
	 * Opens the system's location settings.
	 */
	public void openLocationSettings() {
		context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	public enum LocationMode {
		OFF, HIGH_ACCURACY, BATTERY_SAVING, DEVICE_ONLY
	}

	private void cancelTimeout() {
		if(timeoutTimer != null) {
			// A cancelled Timer cannot be scheduled again, and the field is not cleared here.
			timeoutTimer.cancel();
			timeoutTimer.purge();
		}
	}

	/**
	 * Handles a single fix: it stops the timeout, unregisters this listener, then posts the
	 * location on the bus.
	 */
	@Override
	public void onLocationChanged(Location location) {
		// stop timeout timer
		cancelTimeout();

		// stop location updates
		locationManager.removeUpdates(this);

		// notify the application
		bus.post(new LocationHolder(location));
	}

	@Override
	public void onProviderDisabled(String arg0) {
		// do nothing
	}

	@Override
	public void onProviderEnabled(String arg0) {
		// do nothing
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		// do nothing
	}
}
