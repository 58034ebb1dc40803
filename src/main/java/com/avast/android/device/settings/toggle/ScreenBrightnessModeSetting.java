package com.avast.android.device.settings.toggle;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.avast.android.device.settings.SettingsAlfs;

import javax.inject.Inject;

public class ScreenBrightnessModeSetting implements ScreenBrightnessMode {

	private final ContentResolver contentResolver;

  @Inject
	public ScreenBrightnessModeSetting(Context context) {
		contentResolver = context.getContentResolver();
	}

	@Override
	public boolean isBrightnessModeSupported() {
		boolean result = false;
		if (contentResolver == null) {
			SettingsAlfs.log.b("Content resolver is null, not doing anything.");
		} else {
			try {
				Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE);
				result = true;
			} catch (Settings.SettingNotFoundException e) {
				SettingsAlfs.log.b(e, "Settings.System.SCREEN_BRIGHTNESS_MODE is not available.");
			}
		}

		return result;
	}

	@Override
	public boolean isAutoBrightnessMode() {
		boolean result = false;
		if (isBrightnessModeSupported()) {
			try {
				int mode = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE);
				// Only 1 counts as automatic; any other stored value reads as manual.
				result = mode == 1;
			} catch (Settings.SettingNotFoundException e) {
				SettingsAlfs.log.b(e, "Settings.System.SCREEN_BRIGHTNESS_MODE is not available.");
			}
		}

		return result;
	}

	@Override
	public void setAutoBrightnessMode(boolean enabled) {
		if (isBrightnessModeSupported()) {
			// Writes 1 for automatic and 0 for manual, the encoding isAutoBrightnessMode reads.
			// Nothing is written when the setting is absent.
			int mode = enabled ? 1 : 0;
			Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, mode);
		}
	}
}
