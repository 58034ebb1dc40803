package com.avast.android.offerwall;

/**
 * Client screen DPI.
 */
public enum ScreenDpi {
	/**
	 * Low-density (ldpi) screen DPI. Approximately 120dpi.
	 */
	LOW(120), 
	/**
	 * Medium-density (mdpi) screen DPI. Approximately 160dpi. This is the baseline density.
	 */
	MEDIUM(160),
	/**
	 * High-density (hdpi) screen DPI. Approximately 240dpi.
	 */
	HIGH(240),
	/**
	 * X-High-density (xhdpi) screen DPI. Approximately 320dpi.
	 */
	XHIGH(320),
	/**
	 * XX-High-density (xxhdpi) screen DPI. Approximately 480dpi.
	 */
	XXHIGH(480),
	/**
	 * XXX-High-density (xxxhdpi) screen DPI. Approximately 640dpi.
	 */
	XXXHIGH(640);

	public final int dpi;

	private ScreenDpi(int dpi) {
		this.dpi = dpi;
	}
}
