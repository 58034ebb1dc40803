package com.avast.android.batterysaver.core;

import android.os.Bundle;

public interface BundleListener {

	/**
	 * Receives a copy, so changes do not affect the source's stored bundle.
	 */
	void onBundleReceived(Bundle b);
}
