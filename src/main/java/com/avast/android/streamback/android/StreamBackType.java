package com.avast.android.streamback.android;

import android.util.SparseArray;

import java.util.EnumSet;

public enum StreamBackType {

	NOTHING(0);

	private final int value;

	/**
	 * Reverse lookup from numeric value to constant. Constants are added in declaration order, so
	 * if two shared a value, the later one would win.
	 */
	private static final SparseArray<StreamBackType> typesByValue =
			new SparseArray<StreamBackType>();

	static {
		for (StreamBackType keyValue : EnumSet.allOf(StreamBackType.class)) {
			typesByValue.put(keyValue.getValue(), keyValue);
		}
	}

	StreamBackType(int value) {
		this.value = value;
	}

	public final int getValue() {
		return value;
	}

}
