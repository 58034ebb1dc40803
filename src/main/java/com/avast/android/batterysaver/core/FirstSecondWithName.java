package com.avast.android.batterysaver.core;

/**
 * FirstWithSecond's pair plus a String name; it extends only TrackingData.
 */
public interface FirstSecondWithName extends TrackingData {
	Primary getFirst();

	Price getSecond();

	String getName();
}
