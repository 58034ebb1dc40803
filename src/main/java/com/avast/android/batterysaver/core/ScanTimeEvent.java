package com.avast.android.batterysaver.core;

public class ScanTimeEvent extends TrackedEvent {

	/**
	 * Category "core", label "timeElapsedInMillis", value is the elapsed time.
	 */
	public static ScanTimeEvent quickScan(long time) {
		return new ScanTimeEvent("quickScanTime", time);
	}

	public static ScanTimeEvent superQuickScan(long time) {
		return new ScanTimeEvent("superQuickScanTime", time);
	}

	private ScanTimeEvent(String action, Long time) {
		super("core", time, action, "timeElapsedInMillis");
	}

	@Override
	public boolean matchesRule(String screen, TrackingRule rule) {
		return MiscUtils.matchesPattern(rule.getScreenPattern(), screen)
				&& MiscUtils.matchesPattern(rule.getCategoryPattern(), category)
				&& MiscUtils.matchesPattern(rule.getActionPattern(), action)
				&& MiscUtils.matchesPattern(rule.getLabelPattern(), label);
	}
}
