package com.avast.android.device.settings.toggle;

/**
 * Switch for automatic synchronization; implementations decide which system flag backs it.
 */
public interface AutoSynchronization {
	void setAutoSynchronization(boolean enabled);
	boolean isAutoSynchronization();
}
