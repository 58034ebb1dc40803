package com.avast.android.batterysaver.core;

import java.util.Arrays;

/**
 * Event signalling that the Internet got turned on.
 */
public class InternetOnEvent {
    private NetworkType[] mEnabledNetworks;

    /**
	 * Creates a new {@link com.avast.android.batterysaver.core.InternetOnEvent}.
	 * 
	 * @param enabledNetworks {@link com.avast.android.batterysaver.core.InternetOnEvent.NetworkType}s that are currently enabled
	 */
	public InternetOnEvent(NetworkType[] enabledNetworks) {
        // Copies the array so later caller changes cannot alter the event. A null array throws
        // NullPointerException.
        mEnabledNetworks = Arrays.copyOf(enabledNetworks, enabledNetworks.length, NetworkType[].class);
	}

	@Override
	public String toString() {
		return "InternetOnEvent{mEnabledNetworks=" + Arrays.toString(mEnabledNetworks) + '}';
	}

	/**
	 * Identifies a network by type.
	 */
	public enum NetworkType {
		MOBILE, WIFI
	}
}
