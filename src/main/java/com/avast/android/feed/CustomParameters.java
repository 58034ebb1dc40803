package com.avast.android.feed;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Represents tuple of custom parameters like <key, value>. Key has to be String.
 */
public final class CustomParameters {

    private Map<String, Object> values;

    /**
     * Creates custom parameters from the given map, keeping only entries with non-empty key and
     * String, Boolean or Number value.
     *
     * @param values source map of parameters
     * @throws IllegalArgumentException if map is null or empty
     */
    public CustomParameters(Map<String, Object> values) {
        // Null or empty input throws instead of producing empty parameters.
        if (values == null || values.size() == 0) {
            throw new IllegalArgumentException("Used null instead of empty CustomParameters!");
        }
        // LinkedHashMap keeps the caller's entry order.
        Map<String, Object> newParams = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();

            // ensure non-empty key & String, Boolean or Number value
            if (!TextUtils.isEmpty(key) && (value instanceof String
                || value instanceof Boolean || value instanceof Number)) {
                // Entries that fail the checks are dropped silently, so the stored map can still
                // end up empty.
                newParams.put(key, value);
            }
        }
        this.values = newParams;
    }

    public Object getValue(String key) {
        return values.get(key);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CustomParameters that = (CustomParameters) o;

        return values != null ? values.equals(that.values) : that.values == null;
    }

    @Override
    public int hashCode() {
        // A constant hash agrees with equals for any contents; all instances share one bucket.
        return 88;
    }

    /**
     * Reads params as key, value pairs. Returns null when there are no params. With an odd count
     * the last key has no value; the index exception ends the loop and keeps the pairs read so
     * far.
     */
    private static Map<String, Object> toMap(Object... params) throws IllegalArgumentException {
        if (params == null || params.length == 0) {
            return null;
        }

        Map<String, Object> newValues = new LinkedHashMap<>();
        try {
            for (int i = 0; i < params.length; i += 2) {

                String key;
                try {
                    // A non-String key throws IllegalArgumentException naming its position.
                    key = (String) params[i];
                } catch (ClassCastException e) {
                    throw new IllegalArgumentException("Key at position: " + i + " must be String!");
                }
                Object value = params[i + 1];

                // ensure non-empty key & String, Boolean or Number value
                if (!TextUtils.isEmpty(key) && (value instanceof String
                    || value instanceof Boolean || value instanceof Number)) {
                    newValues.put(key, value);
                }
            }
        } catch (IndexOutOfBoundsException ignore) {
        }
        return newValues;
    }

    /**
     * Adds new value to the custom parameters map
     *
     * @param key   Custom parameter key
     * @param value Custom parameter value
     */
    public void put(String key, Object value) {
        if (values == null) {
            values = toMap(key, value);
        } else {
            values.put(key, value);
        }
    }
}
