package com.avast.android.offerwall;

/**
 * Tracker to Offerwall events.
 */
public interface OfferwallTracker {
	
	/**
	 * Called when Offerwall is opening an URL for an app.
	 * 
	 * @param packageName package name of the app the URL is opened for.
	 */
	abstract void trackOpenedUrl(String packageName);

	/**
	 * Called when SpecialOffer is completed.
	 */
	abstract void trackCompletion();

	/**
	 * Called when an error occurs.
	 * 
	 * @param errorCode indicates type of error. 
	 */
	abstract void trackError(int errorCode);

	/**
	 * Called when implementer wants to track organic events
	 * 
	 * @param category the event category.
	 * @param action the event action.
	 * @param value the event value.
	 */
	abstract void trackEvent(String category, String action, int value);
	
}
