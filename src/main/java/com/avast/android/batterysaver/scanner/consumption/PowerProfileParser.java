package com.avast.android.batterysaver.scanner.consumption;

/**
 * Class implementing this interface is responsible for parsing the power profile from its source.
 */
public interface PowerProfileParser {

    /**
     * Both methods declare PowerProfileParsingException, so callers must handle a failed parse.
     */
    PowerProfile getPowerProfile() throws PowerProfileParsingException;

    String getProfileName() throws PowerProfileParsingException;

}
