package com.avast.android.batterysaver.core;

/**
 * Same single getter as SecondSource, declared as a separate type.
 */
public interface SecondSourceOnly extends TrackingData {
	public Price getSecond();
}
