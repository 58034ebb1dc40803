package com.avast.android.feed;

/**
 * Names are passed as strings to FeedModelLoadingService and parsed back with valueOf, so renaming
 * a constant breaks that round trip.
 */
public enum PreloadMode {
	PRELOAD_FULL_SET,
	PRELOAD_MISSING,
	PRELOAD_MISSING_OR_EXPIRED;
}
