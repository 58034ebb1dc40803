package com.avast.android.batterysaver.core;

/**
 * Read-only pair of ids, returned through InfoHolder.
 */
public class IdPair {

	private String primary;

	private String secondary;

	public String getPrimary() {
		return primary;
	}

	public String getSecondary() {
		return secondary;
	}
}
