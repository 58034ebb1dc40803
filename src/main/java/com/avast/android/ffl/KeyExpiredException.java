package com.avast.android.ffl;

import java.io.IOException;

/**
 * The server refused the request key as expired; a new key must be asked for.
 */
public class KeyExpiredException extends IOException {

    public KeyExpiredException(String message) {
        super(message);
    }
}
