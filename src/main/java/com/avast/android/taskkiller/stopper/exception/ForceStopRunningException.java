package com.avast.android.taskkiller.stopper.exception;

/**
 * Carries no message; the type alone tells callers what happened.
 */
public class ForceStopRunningException extends Exception {
}
