package com.avast.android.batterysaver.scanner.rating;

/**
 * A container holding app rating and statistics.
 */
public class AppDetail {
	private AppRating rating;
	private AppStatistics statistics;

	/**
	 * Both parts are stored exactly as passed, and either may be null.
	 */
	public AppDetail(AppRating rating, AppStatistics statistics) {
		this.rating = rating;
		this.statistics = statistics;
	}

	public AppRating getRating() {
		return rating;
	}

	public AppStatistics getStatistics() {
		return statistics;
	}
}
