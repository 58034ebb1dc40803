package com.avast.android.batterysaver.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Turns items into Bundles, keeps the last one, and forwards copies to a single listener.
 */
public abstract class BundleSource<T> {

	protected Bundle lastBundle = new Bundle();

	protected boolean postToMain = false;

	private Handler handler;

	private BundleListener listener;

	/**
	 * Null or rejected items are ignored. A null from toBundle keeps the previous bundle and
	 * notifies no one.
	 */
	public void update(T item) {
		if (item == null || !accepts(item)) {
			return;
		}

		synchronized (this) {
			Bundle b = toBundle(item);
			if (b != null) {
				lastBundle = b;
				if (listener != null) {
					// The posted runnable copies lastBundle when it runs, so a later update may
					// already have replaced it.
					if (postToMain) {
						if (handler == null) {
							handler = new Handler(Looper.getMainLooper());
						}
						handler.post(new Runnable() {

							@Override
							public void run() {
								listener.onBundleReceived(new Bundle(lastBundle));
							}
						});
					} else {
						// Called on the caller's thread while the lock is held.
						listener.onBundleReceived(new Bundle(lastBundle));
					}
				}
			}
		}
	}

	public synchronized void setListener(BundleListener listener) {
		this.listener = listener;
	}

	/**
	 * Returns a copy, so callers cannot change the stored bundle.
	 */
	public synchronized Bundle getBundle() {
		return new Bundle(lastBundle);
	}

	protected boolean accepts(T item) {
		return true;
	}

	protected abstract Bundle toBundle(T item);
}
