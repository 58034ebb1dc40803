package com.avast.android.feed.internal.loaders;

/**
 * Prefixes every "analyticsId" value after the first one with the first value, as "first:value".
 */
public class AnalyticsIdStripper {

    /**
     * Scans characters instead of parsing JSON. It matches the exact quoted key text, then takes
     * the next quoted text as the value. For example, values "a" and "b" become "a" and "a:b".
     * Empty input returns an empty string.
     */
    public static String stripAnalyticsId(final String jsonStr) {
        StringBuilder newJsonBuilder = new StringBuilder();
        StringBuilder valueBuilder = new StringBuilder();
        String analyticsId = null;

        boolean analyticsIdEnabled = false;
        boolean isValue = false;
        int elementIndex = 0;

        for (int i = 0; i < jsonStr.length(); i++) {
            char c = jsonStr.charAt(i);

            // The opening quote of the value is not copied, because quote() adds both quotes
            // again.
            if (analyticsIdEnabled && c == '"') {
                analyticsIdEnabled = false;
                isValue = true;
            } else if (isValue && c == '"') {

                isValue = false;
                String value = valueBuilder.toString();

                // The first value stays unchanged and becomes the prefix for all later ones.
                if (analyticsId == null) {
                    newJsonBuilder.append(quote(value));
                    analyticsId = value;
                } else {
                    newJsonBuilder.append(quote(analyticsId + ":" + value));
                }

                valueBuilder = new StringBuilder();
            } else if (isValue) {
                valueBuilder.append(c);
            } else {
                // Tracks progress through the quoted key, and any mismatch restarts from its first
                // character.
                if (c == "\"analyticsId\"".charAt(elementIndex)) {
                    if (elementIndex + 1 == "\"analyticsId\"".length()) {
                        analyticsIdEnabled = true;
                        elementIndex = 0;
                    } else {
                        elementIndex++;
                    }
                } else {
                    elementIndex = 0;
                }

                newJsonBuilder.append(c);
            }

        }
        return newJsonBuilder.toString();
    }

    private static String quote(String value) {
        return '"' + value + '"';
    }
}
