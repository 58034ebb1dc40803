package com.avast.android.batterysaver.core;

/**
 * Same getters as FirstWithSecond and FirstAndSecond, but a separate type.
 */
public interface ThreePartSourceWithSecond extends TrackingData {
	Primary getFirst();

	Price getSecond();
}
