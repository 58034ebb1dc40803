package com.avast.android.cleanercore.exception;

/**
 * Subclass of CleanerCoreException that carries at most a cause, never a message.
 */
public class DbOpenException extends CleanerCoreException {

    public DbOpenException() {
        super();
    }

    public DbOpenException(Throwable cause) {
        super(cause);
    }
}
