package com.avast.android.device.settings.toggle;

/**
 * Separates the live mobile-data state from the value stored in system settings.
 */
public interface MobileData {
	public boolean isMobileDataAvailable();

	public boolean isMobileDataEnabled();

	public boolean isMobileDataEnabledInSettings();

	public void setMobileDataEnabled(boolean enabled);

}
