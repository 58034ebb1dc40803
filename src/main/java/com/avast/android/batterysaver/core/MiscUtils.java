package com.avast.android.batterysaver.core;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class MiscUtils {

    /**
     * Builds a map of sequential {@link Integer} key-value {@link String} pairs from vargs.
     * Values with keys that don't have exactly matching value are skipped.
     *
     * @param values values to be put in returned map
     * @return returns the built map
     */
    public static Map<Integer, String> buildMap(Object... values) {
        final Map<Integer, String> map = new HashMap<>();
        // Reads arguments as key, value pairs. A later duplicate key overwrites the earlier one.
        for (int i = 0; i < values.length; i += 2) {
            try {
                // Pairs with a null key or value are skipped. buildMap(1, "a", 2, null, 3) gives
                // {1="a"}.
                if (values[i] != null && values[i + 1] != null) {
                    map.put((Integer) values[i], (String) values[i + 1]);
                }
            } catch (IndexOutOfBoundsException e) {
                // skip invalid key-value pair
            } catch (ClassCastException e) {
                // skip invalid pair
            }
        }
        return map;
    }

    /**
     * Matches input string against a regex pattern and returns a boolean result
     *
     * @param pattern the pattern to match against, may be null (always true)
     * @param string  the string to be tested, may be empty (if pattern is not null, it's always false)
     * @return true if {@code string} matches regex pattern, false otherwise
     */
    public static boolean matchesPattern(Pattern pattern, String string) {
        if (pattern == null) {
            return true;
        }
        if (TextUtils.isEmpty(string)) {
            return false;
        }
        // matches() requires the whole string to match, not just a substring.
        return pattern.matcher(string).matches();
    }
}
