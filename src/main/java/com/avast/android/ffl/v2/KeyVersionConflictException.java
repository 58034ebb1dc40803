package com.avast.android.ffl.v2;

import java.io.IOException;

/**
 * The server holds a newer key than the one a new key was asked against.
 */
public class KeyVersionConflictException extends IOException {

    public KeyVersionConflictException(String message) {
        super(message);
    }

    public KeyVersionConflictException(String message, Throwable cause) {
        super(message, cause);
    }
}
