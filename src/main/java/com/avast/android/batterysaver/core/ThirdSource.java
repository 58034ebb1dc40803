package com.avast.android.batterysaver.core;

/**
 * Supplies only an EventBuilder, with no Primary or Price.
 */
public interface ThirdSource extends TrackingData{
	EventBuilder getPromotion();
}
