package com.avast.android.batterysaver.forcestop;

/**
 * Checked exception from forceStopApps when a run cannot start; the message states which
 * precondition failed.
 */
public class ForceStopException extends Exception {

    public ForceStopException(String message) {
        super(message);
    }
}
