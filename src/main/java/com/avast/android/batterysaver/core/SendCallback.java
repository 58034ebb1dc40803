package com.avast.android.batterysaver.core;

/**
 * A retried send: ErrorReporter's retry job sends again when the sender allows it. isAllowed returns true
 * when nothing is left to retry.
 */
public abstract class SendCallback implements RetryCallback {

    public abstract boolean isAllowed();

    @Override
    public boolean retry() {
        return isAllowed();
    }
}
