package com.avast.android.batterysaver.util;

import android.location.Address;

import java.util.Locale;

public class GeocoderUtils {

    /**
     * Joins the first address line with the sub-admin area, e.g. "Main St 1, County". Either part
     * may be absent.
     */
    public static String getAddressText(Address address) {
        final String EMPTY = "";
        String addressLine = EMPTY;

        // getMaxAddressLineIndex is -1 when the address has no lines, leaving the line empty.
        if (address.getMaxAddressLineIndex() >= 0) {
            addressLine = address.getAddressLine(0);
        }

        String cityWithState = EMPTY;

        if (address.getSubAdminArea() != null) {
            cityWithState += ", " + address.getSubAdminArea();
        }

        return addressLine + cityWithState;
    }

    /**
     * Writes a hemisphere letter before the absolute value to 5 decimals. For example, (-33.8688,
     * 151.2093) becomes "S33.86880, E151.20930", and zero counts as N or E.
     */
    public static String formatCoordinates(double latitude, double longitude) {
        String latitudeDirection = latitude >= 0 ? "N" : "S";
        String longitudeDirection = longitude >= 0 ? "E" : "W";
        // Locale.ENGLISH keeps the decimal separator a dot whatever the device locale.
        return String.format(Locale.ENGLISH, "%s%.5f, %s%.5f", latitudeDirection, Math.abs(latitude), longitudeDirection, Math.abs(longitude));
    }
}
