package com.avast.android.vaar.envelope;

import java.io.IOException;

/**
 * The answer was not a readable envelope.
 */
public class EnvelopeException extends IOException {

    public EnvelopeException(String message) {
        super(message);
    }

    public EnvelopeException(String message, Throwable cause) {
        super(message, cause);
    }
}
