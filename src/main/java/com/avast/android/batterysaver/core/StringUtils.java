package com.avast.android.batterysaver.core;

/**
 * String helpers of the account library.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * The items' strings joined by the separator ("a,b,c").
     */
    public static String join(Iterable<?> items, String separator) {
        StringBuilder sb = new StringBuilder();
        for (Object item : items) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(item);
        }
        return sb.toString();
    }
}
