package com.avast.android.batterysaver.core;

public interface StateListener {

	/**
	 * Adds callback that will be notified about State changes.
	 */
	void addCallback(StateCallback callback);

	/**
	 * Remove registered callback
	 */
	void removeCallback(StateCallback callback);

	/**
	 * Callback notified about State changes.
	 */
	public static abstract class StateCallback {
		/**
		 * Passes the source listener, so one callback can tell several listeners apart.
		 */
		public abstract void onStateChanged(StateListener listener, int state);
	}

}
