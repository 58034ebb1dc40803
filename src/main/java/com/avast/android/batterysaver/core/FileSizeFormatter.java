package com.avast.android.batterysaver.core;

import java.text.DecimalFormatSymbols;

/**
 * Formats byte counts as human-readable sizes using binary (1024) units.
 */
public class FileSizeFormatter {


    /**
     * Defaults to three significant digits.
     */
    public static String formatSize(long bytes) {
        return formatSize(bytes, 3);
    }

    public static String formatSize(long bytes, int precision) {

        final String unit = getUnit(bytes);

        return formatValue(bytes, precision, unit) + " " + unit;
    }

    public static String getUnit(long bytes) {
        final int si = 1024;
        // exp indexes "kMGTPE" with k at 0. E.g. 5,000,000 bytes: log base 1024 ≈ 2.23, so exp is
        // 1 and the unit is "MB".
        int exp = (int) (Math.log(bytes) / Math.log(si)) - 1;
        String pre = (bytes < si) ? "B" : ("kMGTPE").charAt(exp) + "B";

        // Moves up one unit when the value would show four digits. E.g. 1,040,000 bytes is 1015.6
        // kB, so it is shown as 0.99 MB.
        if (toUnits(bytes, pre) >= 1000) {
            exp++;
            pre = ("kMGTPE").charAt(exp) + "B";
        }

        return pre;
    }

    public static String formatNumber(long bytes) {
        String unit = getUnit(bytes);
        return formatValue(bytes, 3, unit);
    }

    public static String formatValue(long bytes, int precision, String unit) {
        int digitsBeforeDecimal;
        double value = toUnits(bytes, unit);
        digitsBeforeDecimal = (int) Math.log10((int) value) + 1;

        // Precision counts all significant digits. E.g. 123.4 kB prints 123, and 1.5 kB prints
        // "1.50", which is trimmed to 1.5.
        int decimalPlaces = Math.max(0, precision - digitsBeforeDecimal);

        return stripTrailingZeros(String.format("%." + decimalPlaces + "f", value));
    }

    private static double toUnits(long bytes, String unit) {
        final int si = 1024;
        return bytes / Math.pow(si, ("kMGTPE").indexOf(unit.charAt(0)) + 1);
    }

    /**
     * Trims zeros only when the string holds the locale's decimal separator, so "100" keeps its
     * zeros.
     */
    private static String stripTrailingZeros(String bytesStr) {
        if (bytesStr.indexOf(DecimalFormatSymbols.getInstance().getDecimalSeparator()) > 0) {
            bytesStr = bytesStr.replaceAll("[0]*$", "");
            bytesStr = bytesStr.replaceAll("[.,]$", "");
        }
        return bytesStr;
    }
}
