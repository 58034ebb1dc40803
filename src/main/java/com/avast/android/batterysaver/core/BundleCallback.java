package com.avast.android.batterysaver.core;

import android.os.Bundle;

/**
 * Every callback is a no-op, so subclasses override only what they need.
 */
public class BundleCallback {

	public void onResultCode(int resultCode, Bundle resultData) {}

	public void onResultKey(String resultKey, Bundle resultData) {}

	public void onResult(Bundle resultData) {}

	public void onMessage(String in, Bundle out) {}
}
