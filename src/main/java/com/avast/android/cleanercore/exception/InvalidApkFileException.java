package com.avast.android.cleanercore.exception;

/**
 * Subclass of CleanerCoreException that carries at most a message, never a cause.
 */
public class InvalidApkFileException extends CleanerCoreException {

    public InvalidApkFileException() {
        super();
    }

    public InvalidApkFileException(String message) {
        super(message);
    }

}
