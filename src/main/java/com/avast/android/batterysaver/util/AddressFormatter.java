package com.avast.android.batterysaver.util;

import android.location.Address;

import java.util.Locale;

public class AddressFormatter {

    /**
     * Creates a single-line string representation of the Address. The result is created
     * from the first address line, and sub-administrative area if present.
     */
    public static String formatAddress(Address address) {
        // getMaxAddressLineIndex is -1 when there are no lines. With only a sub-admin area set,
        // the result starts with ", ".
        String result = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";

        if (address.getSubAdminArea() != null) {
            result += ", " + address.getSubAdminArea();
        }

        return result;
    }

    public static String formatCoordinates(double lat, double lon) {
        String latHemisphere = lat >= 0 ? "N" : "S";
        String lonHemisphere = lon >= 0 ? "E" : "W";

        // Locale.ENGLISH keeps the decimal point. For example, (-33.8688, 151.2093) gives
        // "S33.86880, E151.20930". Zero counts as N or E.
        return String.format(Locale.ENGLISH, "%s%.5f, %s%.5f", latHemisphere, Math.abs(lat), lonHemisphere, Math.abs(lon));
    }
}
