package com.avast.android.batterysaver.scanner.rating;

/**
 * Checked failure of rating evaluation that keeps the underlying cause.
 */
public class AppRatingEvaluatorException extends Exception {
    public AppRatingEvaluatorException(String s, Throwable t) {
        super(s, t);
    }
}
