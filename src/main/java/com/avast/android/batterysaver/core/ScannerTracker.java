package com.avast.android.batterysaver.core;

import eu.inmite.android.fw.DebugLog;

public class ScannerTracker {

	/**
	 * Until a tracker is set, every track call is logged and dropped, not queued.
	 */
	private static Tracker tracker;

	public static void track(BaseEvent bse) {
		if (tracker != null) {
			tracker.trackEvent(bse);
		} else {
			DebugLog.debug("ScannerTracker is not initialized! Call ScannerTracker.setTracker() before tracking.");
		}
	}

	public static void track(TrackedEvent ae) {
		if (tracker != null) {
			tracker.trackTiming(ae);
		} else {
			DebugLog.debug("ScannerTracker is not initialized! Call ScannerTracker.setTracker() before tracking.");
		}
	}

	/**
	 * trackCore and trackError differ only in the "core" or "error" category.
	 */
	public static void trackCore(String action, String label, Long value) {
		track(new TrackerEvent("core", action, label, value));
	}

	public static void trackError(String action, String label, Long value) {
		track(new TrackerEvent("error", action, label, value));
	}
}
