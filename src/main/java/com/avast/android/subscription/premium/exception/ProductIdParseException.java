package com.avast.android.subscription.premium.exception;

/**
 * Checked. ProductIdCodec catches it to try the legacy id form.
 */
public class ProductIdParseException extends Exception {
    public ProductIdParseException(final String message) {
        super(message);
    }

    public ProductIdParseException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
