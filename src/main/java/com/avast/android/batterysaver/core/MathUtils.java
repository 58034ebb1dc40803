package com.avast.android.batterysaver.core;

public class MathUtils {

	/**
	 * Normalize value which is located between valueFrom and valueTo to value between 0-1.
	 * 
	 * @param valueFrom start of current value range
	 * @param valueTo end of current value range
	 * @param value value
	 * @return normalized value
	 * @throws IllegalArgumentException if {@code valueFrom >= valueTo} or {@code value} is less than {@code valueFrom}
	 * or greater than {@code valueTo}
	 */
	public static float normalize(int valueFrom, int valueTo, int value) {
		// The range check runs first. So when valueFrom > valueTo, no value can pass it and its
		// message is the one thrown. Example: normalize(10, 20, 15) returns 0.5f.
		if (value > valueTo || value < valueFrom) {
			throw new IllegalArgumentException("value must be between valueFrom and valueTo.");
		} else if (valueFrom >= valueTo) {
			throw new IllegalArgumentException("valueFrom must be less than valueTo.");
		}
		
		return (float) (value - valueFrom) / (float) (valueTo - valueFrom);
	}
	
}
