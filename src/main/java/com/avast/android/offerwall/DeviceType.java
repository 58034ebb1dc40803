package com.avast.android.offerwall;

/**
 * Client device type.
 */
public enum DeviceType {
	/**
	 * Represents tablet computer.
	 */
	Tablet(0),
	/**
	 * Represents mobile phone.
	 */
	Phone(1);

	public final int code;

	private DeviceType(int code) {
		this.code = code;
	}
}
