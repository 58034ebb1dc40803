package com.avast.android.device.settings.toggle;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.avast.android.device.settings.SettingsAlfs;

import javax.inject.Inject;

public class VibrationHapticSetting implements VibrationHaptic {

	private ContentResolver contentResolver;

  @Inject
	public VibrationHapticSetting(Context context) {
		this.contentResolver = context.getContentResolver();
	}

	@Override
	public boolean isHapticFeedbackSupported() {
		boolean result = false;
		if (contentResolver == null) {
			SettingsAlfs.log.b("Content resolver is null, not doing anything.");
		} else {
			try {
				Settings.System.getInt(contentResolver, Settings.System.HAPTIC_FEEDBACK_ENABLED);
				result = true;
			} catch (Settings.SettingNotFoundException e) {
				SettingsAlfs.log.b(e, "Settings.System.HAPTIC_FEEDBACK_ENABLED is not available.");
			}
		}

		return result;
	}

	@Override
	public void setHapticFeedbackEnabled(boolean enabled) {
		if (isHapticFeedbackSupported()) {
			// Stored as 1 for on and 0 for off. Nothing is written when the setting is absent.
			int mode = enabled ? 1 : 0;
			Settings.System.putInt(contentResolver, Settings.System.HAPTIC_FEEDBACK_ENABLED, mode);
		}
	}

	@Override
	public boolean isHapticFeedbackEnabled() {
		boolean result = false;
		if (isHapticFeedbackSupported()) {
			int mode;
			try {
				mode = Settings.System.getInt(contentResolver, Settings.System.HAPTIC_FEEDBACK_ENABLED);
				// Any value but 1 reads as off.
				result = mode == 1;
			} catch (Settings.SettingNotFoundException e) {
				SettingsAlfs.log.b(e, "Settings.System.HAPTIC_FEEDBACK_ENABLED is not available.");
			}
		}

		return result;
	}
}
