package com.avast.android.shepherd.core.internal;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads Android system properties by running getprop and parsing each output line into a key and
 * value separated by a colon, each optionally wrapped in square brackets.
 */
public class SystemProperties {

    /**
     * Returns every line decoded as UTF-8, without line terminators; a null stream gives an empty
     * array. The stream is always closed, and a failure to close is only logged.
     */
    public static String[] readLines(final InputStream is) throws IOException {
        final ArrayList<String> linesList = new ArrayList<String>();
        if (is != null) {
            try {
                final BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                String line;
                while ((line = reader.readLine()) != null) {
                    linesList.add(line);
                }
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                    ShepherdLog.warn("IO.close() - Failed close stream", e);
                }
            }
        }
        return linesList.toArray(new String[linesList.size()]);
    }

    /**
     * Never throws: any failure, including a failed exec, is logged and the map is returned as
     * filled so far, usually empty.
     */
    public static HashMap<String, String> getSystemProperties() {
        final HashMap<String, String> properties = new HashMap<String, String>();
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("getprop");
            final String[] lines = SystemProperties.readLines(process.getInputStream());
            if (lines.length > 0) {
                for (String line : lines) {
                    // Split only at the first colon so values containing colons are kept
                    final String[] values = line.split(":", 2);
                    // Lines without a colon are skipped; when a key repeats, the later value
                    // overwrites the earlier one.
                    if (values.length == 2) {
                        properties.put(cleanValue(values[0]), cleanValue(values[1]));
                    }
                }
            }
        } catch (Throwable e) {
            ShepherdLog.error("Failed to run getprop", e);
            return properties;
        } finally {
            // Destroyed on both the success and failure paths so the getprop process is not left
            // running.
            if (process != null) {
                process.destroy();
            }
        }
        return properties;
    }

    /**
     * Trims, then keeps the text between the first '[' and the last ']' when both exist. For
     * example " [ro.a]" gives "ro.a" and "[a]b]" gives "a]b"; null or empty gives "".
     */
    private static String cleanValue(final String value) {
        String cleanedValue = "";
        if (!TextUtils.isEmpty(value)) {
            cleanedValue = value.trim();
            final int openBracket = cleanedValue.indexOf('[');
            final int closeBracket = cleanedValue.lastIndexOf(']');
            if (openBracket != -1 && closeBracket != -1) {
                cleanedValue = cleanedValue.substring(openBracket + 1, closeBracket);
            }
        }

        return cleanedValue;
    }

    /**
     * @param valueToCheck can be set to "unknown" to denote a missing value
     * @param systemProperties properties from system
     * @param propertyKey corresponding key to use for lookup of valueToCheck in systemProperties
     * @return new resolved value, "unknown" if could not find proper value
     */
    public static String resolveUnknown(String valueToCheck, HashMap<String, String> systemProperties, String propertyKey) {
        // Both "unknown" and null or empty count as missing; any other value is returned
        // unchanged.
        if ("unknown".equals(valueToCheck) || TextUtils.isEmpty(valueToCheck)) {
            valueToCheck = systemProperties.get(propertyKey);
            if (TextUtils.isEmpty(valueToCheck)) {
                valueToCheck = "unknown";
            }
        }

        return valueToCheck;
    }

    /**
     * @param valueToCheck can be set to 0 to denote a missing value
     * @param systemProperties properties from system
     * @param propertyKey corresponding key to use for lookup of valueToCheck in systemProperties
     * @return new resolved value, 0 if could not find proper value
     */
    public static int resolveIntProperty(int valueToCheck, HashMap<String, String> systemProperties, String propertyKey) {
        // Only 0 triggers the lookup. isDigitsOnly rejects a sign, so "-5" in the table gives 0.
        if (valueToCheck == 0) {
            String stringFromTable = systemProperties.get(propertyKey);
            if (!TextUtils.isEmpty(stringFromTable) && TextUtils.isDigitsOnly(stringFromTable)) {
                valueToCheck = Integer.parseInt(stringFromTable);
            } else {
                valueToCheck = 0;
            }
        }
        return valueToCheck;
    }

    /**
     * Parses long value from system properties. An empty value gives 0, a value that is not only digits gives -1.
     * @param longString value to parse
     * @return long value parsed from system properties
     */
    public static long parseLongProperty(final String longString) {
        // For example "123" gives 123, "-5" gives -1 because '-' is not a digit, and null gives 0.
        if (!TextUtils.isEmpty(longString)) {
            if (TextUtils.isDigitsOnly(longString)) {
                return Long.parseLong(longString);
            } else {
                return -1;
            }
        } else {
            return 0;
        }
    }
}
