package com.avast.android.batterysaver.core;

import java.util.concurrent.TimeUnit;

public class StopAppsTimeRangeEvent extends BaseEvent {

	public StopAppsTimeRangeEvent(long time) {
		super("apps_tab", "stop_apps", toMinutesRange(time));
	}

	/**
	 * Buckets milliseconds into 15-minute label ranges. For example, 15 min gives "0 - 15", while
	 * 20 min and 30 min both give "16 - 30".
	 */
	private static String toMinutesRange(long better) {
		long minutes = TimeUnit.MILLISECONDS.toMinutes(better);
		String range;
		boolean between = minutes % 15 != 0;
		long divided = minutes / 15;
		if (divided == 0) {
			range = "0 - 15";
		} else if (between) {
			long left = divided * 15;
			long right = left + 15;
			range = (left + 1) + " - " + right;
		} else if (divided == 1) {
			range = "0 - 15";
		} else {
			long right = divided * 15;
			long left = right - 15;
			range = (left + 1) + " - " + right;
		}
		return range;
	}
}
