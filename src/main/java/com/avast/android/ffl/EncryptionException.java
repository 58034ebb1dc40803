package com.avast.android.ffl;

import java.io.IOException;

/**
 * A request or answer could not be encrypted or decrypted.
 */
public class EncryptionException extends IOException {

    public EncryptionException(String message) {
        super(message);
    }

    public EncryptionException(Exception cause) {
        super(cause);
    }

    public EncryptionException(Exception cause, String message) {
        super(message, cause);
    }
}
