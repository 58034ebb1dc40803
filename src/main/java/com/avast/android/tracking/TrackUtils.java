package com.avast.android.tracking;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class TrackUtils {

	/**
	 * Helper method for easily creating custom dimension maps. As the number of parameters is variable, listed keys must match
	 * values in order to prevent errors.
	 * 
	 * @param customDimensions
	 *            Array of pairs, key positions must match values. Example: toMap(1, "Dimension 1", 2, "Dimension 2")
	 * @return Map of custom dimension values
	 */
	public static Map<Integer, String> toMap(Object... customDimensions) {
		final Map<Integer, String> ret = new HashMap<Integer, String>();
		int i = 0;
		// A pair is skipped when its key or value is null, or is not an Integer and a String. A
		// trailing key without a value is dropped.
		for (; i < customDimensions.length; i += 2) {
			try {
				if (customDimensions[i] != null && customDimensions[i + 1] != null) {
					ret.put((Integer) customDimensions[i], (String) customDimensions[i + 1]);
				}
			}
			catch (IndexOutOfBoundsException e) {
				// cannot pair key with values
			}
			catch (ClassCastException e) {
				// input is not in a valid format
			}
		}
		return ret;
	}

	/**
	 * A null pattern matches anything. A set pattern never matches a null or empty string, and it
	 * must match the whole string.
	 */
	public static boolean matchesPattern(Pattern pattern, String string) {
		if (pattern == null) {
			return true;
		}

		if (TextUtils.isEmpty(string)) {
			return false;
		}

		return pattern.matcher(string).matches();
	}
}
