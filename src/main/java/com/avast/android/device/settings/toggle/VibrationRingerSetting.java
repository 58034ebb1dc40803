package com.avast.android.device.settings.toggle;

import android.content.Context;
import android.os.Vibrator;
import android.provider.Settings;

import com.avast.android.device.settings.SettingsAlfs;

import javax.inject.Inject;

public class VibrationRingerSetting implements VibrationRinger {

	private final Context context;

  @Inject
	public VibrationRingerSetting(Context context) {
		this.context = context;
	}

	@Override
	public boolean isVibrateWhenRingingSupported() {
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		if (vibrator == null) {
			SettingsAlfs.log.b("Vibrator is not found.");
			return false;
		}

		try {
			Settings.System.getInt(context.getContentResolver(), Settings.System.VIBRATE_WHEN_RINGING);
		} catch (Settings.SettingNotFoundException e) {
			SettingsAlfs.log.b(e, "Settings.System.VIBRATE_WHEN_RINGING is not available.");
			return false;
		}

		return true;
	}

	@Override
	public void setVibrateWhenRinging(boolean enabled) {
		// Unlike the other toggles, this writes without checking support first, so it can create
		// the entry.
		Settings.System.putInt(context.getContentResolver(), Settings.System.VIBRATE_WHEN_RINGING, enabled ? 1 : 0);
	}

	@Override
	public boolean isVibrateWhenRinging() {
		boolean isVibrate = false;
		int val;
		try {
			val = Settings.System.getInt(context.getContentResolver(), Settings.System.VIBRATE_WHEN_RINGING);
			// Any value but 1 reads as off; a missing setting is logged and also reads as off.
			isVibrate = val == 1;
		} catch (Settings.SettingNotFoundException e) {
			SettingsAlfs.log.b(e, "Settings.System.VIBRATE_WHEN_RINGING is not available.");
		}

		return isVibrate;
	}
}
