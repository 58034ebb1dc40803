package com.avast.android.offerwall;

/**
 * Client to Offerwall events.
 */
public interface OfferwallClient {

	/**
	 * Called when page starts to load.
	 * 
	 * @param url URL of loaded page.
	 */
	abstract void onPageStarted(String url);

	/**
	 * Called when Offerwall intends to open URL.
	 * 
	 * @param url URL of the page.
	 * @param packageName package name of the app for at this URL.
	 * 
	 * @return true if action is handled, library takes no action, returns false if action was not handled, a library performs default action.
	 */
	abstract boolean shouldOverrideUrl(String url, String packageName);

	/**
	 * Called when Special Offer is completed.
	 * 
	 * @param completeUrl URL of page with completion message.
	 * @return true if action is handled, library takes no action, returns false if action was not handled, a library performs default action.
	 */
	abstract boolean onComplete(String completeUrl);

	/**
	 * Called when an error occurs.
	 * 
	 * @param errorCode indicates type of error.
	 * @return true if action is handled, library takes no action, returns false if action was not handled, a library performs default action.
	 */
	abstract boolean onError(int errorCode);

	/**
	 * Called when operation failed, e. g. no Special Offer available.
	 * 
	 * @return true if action is handled, library takes no action, returns false if action was not handled, a library performs default action.
	 */
	abstract boolean onFailure();
}
