package com.avast.android.device.settings.toggle;

/**
 * Toggle for rotation that follows the accelerometer.
 */
public interface ScreenRotation {
	public void setAutoRotation(boolean enabled);

	public boolean isRotationSupported();

	public boolean isAutoRotation();
}
