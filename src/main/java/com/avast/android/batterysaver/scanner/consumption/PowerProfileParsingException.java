package com.avast.android.batterysaver.scanner.consumption;

/**
 * Checked wrapper for read or parse failures of the power profile. It keeps the cause.
 */
public class PowerProfileParsingException extends Exception {
    public PowerProfileParsingException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
