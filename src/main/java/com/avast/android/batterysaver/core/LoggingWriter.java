package com.avast.android.batterysaver.core;

public class LoggingWriter extends PurchaseStateHolder {

	public LoggingWriter(Tracker tracker) {
		super(tracker);
	}

	/**
	 * This adds no behaviour beyond PurchaseStateHolder.setState.
	 */
	@Override
	public void setState(String state) {
		super.setState(state);
	}

}
