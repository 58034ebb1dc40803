package com.avast.android.cleanercore.exception;

/**
 * Base checked exception for this package's errors; the other exceptions here extend it.
 */
public class CleanerCoreException extends Exception {

    public CleanerCoreException() {
        super();
    }

    public CleanerCoreException(String message) {
        super(message);
    }

    public CleanerCoreException(String message, Throwable cause) {
        super(message, cause);
    }

    public CleanerCoreException(Throwable cause) {
        super(cause);
    }
}
