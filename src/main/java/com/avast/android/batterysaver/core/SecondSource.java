package com.avast.android.batterysaver.core;

/**
 * Exposes only a Price; SecondSourceOnly declares the identical getter.
 */
public interface SecondSource extends TrackingData {
	public Price getSecond();
}
