package com.avast.android.device.settings.toggle;

/**
 * Toggle for vibration while the phone rings.
 */
public interface VibrationRinger {

	void setVibrateWhenRinging(boolean enabled);

	boolean isVibrateWhenRingingSupported();

	boolean isVibrateWhenRinging();
}
