/*
 * Checked failure from reading the power profile, with its cause kept.
 */
package com.avast.android.batterysaver.app.dev.scanner;

public class PowerProfileParsingException extends Exception {
    public PowerProfileParsingException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
