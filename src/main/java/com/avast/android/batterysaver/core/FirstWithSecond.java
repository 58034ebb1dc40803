package com.avast.android.batterysaver.core;

/**
 * Primary plus Price; it has the same members as FirstAndSecond, yet neither extends the other.
 */
public interface FirstWithSecond extends TrackingData {
	Primary getFirst();

	Price getSecond();
}
