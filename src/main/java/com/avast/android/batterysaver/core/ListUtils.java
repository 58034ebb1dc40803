package com.avast.android.batterysaver.core;

import android.support.annotation.Nullable;

import java.util.List;

public final class ListUtils {

	/**
	 * Null and empty lists count as equal. Otherwise List.equals decides, so order matters.
	 */
	public static boolean listsDiffer(@Nullable List oldList, @Nullable List newList) {
		boolean differ;

		if (newList != null && !newList.isEmpty()) {
			differ = !newList.equals(oldList);
		} else {
			differ = oldList != null && !oldList.isEmpty();
		}

		return differ;
	}
}
