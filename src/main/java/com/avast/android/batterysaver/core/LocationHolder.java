package com.avast.android.batterysaver.core;

import android.location.Location;

/**
 * Holds a {@link android.location.Location}.
 */
public class LocationHolder {

	private Location location;

	/**
	 * The reference is stored without copying and without a null check.
	 */
	public LocationHolder(Location location) {
		this.location = location;
	}
}
