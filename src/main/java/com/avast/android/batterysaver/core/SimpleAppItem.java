package com.avast.android.batterysaver.core;

public class SimpleAppItem extends AppItem {

	/**
	 * Passes checkSystem false, so isSystemApp is always false.
	 */
	public SimpleAppItem(String packageName, CharSequence label) {
		super(packageName, label, false);
	}

}
