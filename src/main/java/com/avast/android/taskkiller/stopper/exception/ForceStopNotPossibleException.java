package com.avast.android.taskkiller.stopper.exception;

/**
 * Checked exception, so callers must catch or declare it.
 */
public class ForceStopNotPossibleException extends Exception {

    public ForceStopNotPossibleException() {
        super();
    }

    public ForceStopNotPossibleException(String msg) {
        super(msg);
    }
}
