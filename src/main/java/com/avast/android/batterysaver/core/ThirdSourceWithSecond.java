package com.avast.android.batterysaver.core;

/**
 * ThirdSource's EventBuilder plus a Price; it does not extend ThirdSource.
 */
public interface ThirdSourceWithSecond extends TrackingData {
	EventBuilder getThird();

	Price getSecond();
}
