package com.avast.android.batterysaver.scanner.consumption;

/**
 * Checked wrapper for failures while summing hardware usage. It keeps the underlying cause.
 */
public class HardwareUsageEvaluatorException extends Exception {
    public HardwareUsageEvaluatorException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
