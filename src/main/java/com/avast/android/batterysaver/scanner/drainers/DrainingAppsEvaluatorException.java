package com.avast.android.batterysaver.scanner.drainers;

/**
 * Wraps power consumption evaluation failures so callers of DrainingAppsEvaluator handle one
 * checked type.
 */
public class DrainingAppsEvaluatorException extends Exception {
    public DrainingAppsEvaluatorException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
