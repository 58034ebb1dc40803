package com.avast.android.batterysaver.scanner.rating;

import com.avast.android.batterysaver.scanner.consumption.HardwareUsage;

/**
 * A container holding app rating and statistics (the app's hardware usage).
 */
public class AppDetail {
	private AppRating rating;
	private HardwareUsage statistics;

	/**
	 * Both parts are stored exactly as passed, and either may be null.
	 */
	public AppDetail(AppRating rating, HardwareUsage statistics) {
		this.rating = rating;
		this.statistics = statistics;
	}

	public AppRating getRating() {
		return rating;
	}

	public HardwareUsage getHardwareUsage() {
		return statistics;
	}
}
