package com.avast.android.subscription.billing;

/**
 * Thrown when a billing call is refused because another asynchronous billing operation is still
 * running.
 */
public class BillingAsyncInProgressException extends Exception {
    public BillingAsyncInProgressException() {
    }
    
    public BillingAsyncInProgressException(String reason, Throwable e) {
        super(reason, e);
    }
}
