package com.avast.android.lib.ipinfo.exception;

/**
 * The address backend could not be asked or gave no usable answer.
 */
public class BackendException extends Exception {

    public BackendException(String message) {
        super(message);
    }
}
