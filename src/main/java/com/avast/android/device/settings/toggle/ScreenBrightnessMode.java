package com.avast.android.device.settings.toggle;

/**
 * Toggle between automatic and manual screen brightness.
 */
public interface ScreenBrightnessMode {
	public boolean isBrightnessModeSupported();

	public boolean isAutoBrightnessMode();

	public void setAutoBrightnessMode(boolean enabled);

}
