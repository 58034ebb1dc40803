package com.avast.android.batterysaver.core;

/**
 * Primary with a plain String label instead of a Price.
 */
public interface FirstWithLabel extends TrackingData {
	Primary getFirst();

	String getLabel();
}
