/*
 * Offers a static helper that returns an empty string for every argument.
 */
package com.avast.android.batterysaver.core;

public class ConfigStrings {

    public static String toStringOrEmpty(ConfigProto.StringValue str) {
        return "";
    }
}
