package com.avast.android.ffl;

import java.io.IOException;

/**
 * The client could not register with the auth server.
 */
public class RegistrationException extends IOException {

    public RegistrationException(String message) {
        super(message);
    }

    public RegistrationException(Exception cause, String message) {
        super(message, cause);
    }
}
