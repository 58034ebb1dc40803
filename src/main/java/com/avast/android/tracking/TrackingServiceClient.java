package com.avast.android.tracking;

import android.app.Activity;

import java.util.Map;

/**
 * Receives everything Tracker forwards. Each call is made once per client, in list order.
 */
public interface TrackingServiceClient {
	void trackScreen(String screenName);

	void trackScreen(Activity activity, String screenName);

	void endScreen(Activity activity);

	void trackEvent(TrackedEvent event);

	void dispatchStringValues(Map<Integer, String> customValues);

	void dispatchFloatValues(Map<Integer, Float> customValues);
}
