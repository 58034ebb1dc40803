package com.avast.android.batterysaver.core;

/**
 * Identical members to FirstWithSecond, but the two types are not interchangeable.
 */
public interface FirstAndSecond extends TrackingData {
	Primary getFirst();

	Price getSecond();
}
