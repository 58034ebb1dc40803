package com.avast.android.device.settings.toggle;

/**
 * Location toggle; enabling it needs the platform settings widget or the user.
 */
public interface Gps {
	boolean isGpsProviderAvailable();

	boolean isGpsEnabled();

	void setGpsEnabled(boolean enabled);

	void setGpsEnabledWithoutSettings(boolean enabled, boolean systemWidgetOnly);
}
