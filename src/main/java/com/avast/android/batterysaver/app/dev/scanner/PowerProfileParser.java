/*
 * Source of the device power profile as text.
 */
package com.avast.android.batterysaver.app.dev.scanner;

public interface PowerProfileParser {
    public String readPowerProfile() throws PowerProfileParsingException;
}
