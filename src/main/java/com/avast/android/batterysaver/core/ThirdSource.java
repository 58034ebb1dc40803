package com.avast.android.batterysaver.core;

/**
 * Supplies only an EventBuilder, with no Product or ProductAction.
 */
public interface ThirdSource extends TrackingData{
	EventBuilder getPromotion();
}
