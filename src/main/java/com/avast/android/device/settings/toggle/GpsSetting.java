package com.avast.android.device.settings.toggle;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import com.avast.android.device.settings.SettingsAlfs;

import java.util.List;

import javax.inject.Inject;

/**
 * Location toggle. It never switches GPS directly: it either broadcasts to the platform settings
 * widget or opens the location settings screen for the user.
 */
public class GpsSetting implements Gps {
	private final Context context;
	private final ContentResolver contentResolver;
	private final PackageManager packageManager;
	private final LocationManager locationManager;

  @Inject
	public GpsSetting(Context context) {
		this.context = context;
		this.contentResolver = context.getContentResolver();
		this.packageManager = context.getPackageManager();
		this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	@Override
	public boolean isGpsProviderAvailable() {
		// getSystemService may return null; then GPS counts as unavailable.
		if (locationManager != null) {
			List<String> providers = locationManager.getAllProviders();
			for (String provider : providers) {
				if (provider.equals(LocationManager.GPS_PROVIDER)) {
					return true;
				}
			}
		}

		return false;
	}

	@Override
	public boolean isGpsEnabled() {
		boolean enabled = false;
		if (isGpsProviderAvailable()) {
			enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			// Falls back to the secure list of allowed providers, matched as a substring; a null
			// entry means disabled.
			if (!enabled) {
				String providers = Settings.Secure.getString(contentResolver, Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
				enabled = providers != null && providers.contains(LocationManager.GPS_PROVIDER);
			}
		}

		return enabled;
	}

	@Override
	public void setGpsEnabled(boolean enabled) {
		setGpsEnabledWithoutSettings(enabled, false);
	}

	@Override
	public void setGpsEnabledWithoutSettings(boolean enabled, boolean systemWidgetOnly) {
		boolean gpsEnabled = isGpsEnabled();
		// Acts only when the current state differs from the requested one. The widget broadcast
		// carries no target state and only toggles, so it must not be sent when GPS is already in
		// the requested state.
		boolean setEnabled = gpsEnabled && !enabled;
		boolean setDisabled = !gpsEnabled && enabled;
		if (setEnabled || setDisabled) {
			if (hasSettingsWidget()) {
				sendWidgetToggle();
			} else if (!systemWidgetOnly) {
				openLocationSettings();
			}
		}
	}

	/**
	 * True only if the settings package has that exact receiver and it is exported. A missing
	 * package is logged and gives false.
	 */
	private boolean hasSettingsWidget() {
		// The widget functionality is provided by the platform so we only need to know if the broadcast
		// intent goes to a registered broadcast receiver.
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo("com.android.settings",
					PackageManager.GET_RECEIVERS);

			if (packageInfo != null) {
				for (ActivityInfo receiver : packageInfo.receivers) {
					if (receiver.name != null //
							&& receiver.name.equals("com.android.settings.widget.SettingsAppWidgetProvider") //
							&& receiver.exported) {
						return true;
					}
				}
			}
		} catch (PackageManager.NameNotFoundException ne) {
			SettingsAlfs.log.b(ne, "Can't get package info.");
		}

		return false;
	}

	private void sendWidgetToggle() {
		Intent intent = new Intent();
		intent.setClassName("com.android.settings", "com.android.settings.widget.SettingsAppWidgetProvider");
		intent.addCategory("android.intent.category.ALTERNATIVE");
		intent.setData(Uri.parse("3"));
		context.sendBroadcast(intent);
	}

	private void openLocationSettings() {
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		// NEW_TASK is needed because the context may not be an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
