package com.avast.android.cleanercore.exception;

/**
 * Subclass of CleanerCoreException; it takes either no details or both a message and a cause.
 */
public class PackageManagerException extends CleanerCoreException {

    public PackageManagerException() {
        super();
    }

    public PackageManagerException(String message, Throwable cause) {
        super(message, cause);
    }
}
