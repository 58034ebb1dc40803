package com.avast.android.batterysaver.core;

import java.util.Locale;

/**
 * Byte counts as text for log lines: bytes below 1 KB, then KB, MB and GB with one decimal
 * (1024 based), e.g. 950000 gives "927.7 KB".
 */
public final class ByteFormat {

    private static final String[] UNITS = {"KB", "MB", "GB"};

    private ByteFormat() {
    }

    public static String format(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        double value = bytes;
        int unit = -1;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, UNITS[unit]);
    }

    public static String formatSize(long bytes) {
        return format(bytes);
    }
}
