package com.avast.android.device.settings.toggle;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.avast.android.device.settings.SettingsAlfs;

import javax.inject.Inject;

public class ScreenRotationSetting implements ScreenRotation {

	private ContentResolver contentResolver;

  @Inject
	public ScreenRotationSetting(Context context) {
		this.contentResolver = context.getContentResolver();
	}

	@Override
	public boolean isRotationSupported() {
		boolean result = false;
		if (contentResolver == null) {
			SettingsAlfs.log.b("Content resolver is null, not doing anything.");
		} else {
			try {
				Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION);
				result = true;
			} catch (Settings.SettingNotFoundException e) {
				SettingsAlfs.log.b(e, "Settings.System.ACCELEROMETER_ROTATION is not available.");
			}
		}

		return result;
	}

	@Override
	public void setAutoRotation(boolean enabled) {
		if (isRotationSupported()) {
			// Stored as 1 for on and 0 for off. Nothing is written when the setting is absent, so
			// this never creates the entry.
			int mode = enabled ? 1 : 0;
			Settings.System.putInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, mode);
		}
	}

	@Override
	public boolean isAutoRotation() {
		boolean result = false;
		if (isRotationSupported()) {
			int mode;
			try {
				mode = Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION);
				// Any value but 1 reads as off.
				result = mode == 1;
			} catch (Settings.SettingNotFoundException e) {
				SettingsAlfs.log.b(e, "Settings.System.ACCELEROMETER_ROTATION is not available.");
			}
		}

		return result;
	}
}
