package com.avast.android.offerwall;

/**
 * Product Id for the product being used in this Offerwall integration
 */
public enum Product {
	AMS(15),
	ABS(30),
	AGF(17),
	ASL(18),
	/**
	 * Represents unknown product.
	 */
	UNKNOWN(Integer.MAX_VALUE); 

	public final int code;

	private Product(int code) {
		this.code = code;
	}
}
