package com.avast.android.batterysaver.scanner.consumption;

/**
 * Defines interface for classes that load device's power profile
 */
public interface PowerProfileLoader {

    /**
     * Callers must handle PowerProfileParsingException, since loading can fail to produce a
     * profile.
     */
    PowerProfile load() throws PowerProfileParsingException;

}
