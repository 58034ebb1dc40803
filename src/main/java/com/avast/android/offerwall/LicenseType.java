package com.avast.android.offerwall;

/**
 * Client license type.
 */
public enum LicenseType {
	/**
	 * No linked license.
	 */
	Free(9),
	/**
	 * Client has linked a paid subscription license.
	 */
	Subscription(21),
	/**
	 * Client has linked a paid one time purchase license.
	 */
	OneTimePurchase(22),
	/**
	 * Client has linked a paid one time license using voucher code.
	 */
	Voucher(23),
	/**
	 * License linkage status is not known.
	 */
	Unknown(Integer.MAX_VALUE);

	public final int code;

	private LicenseType(int code) {
		this.code = code;
	}
}
