package com.avast.android.vaar.envelope;

import com.avast.android.batterysaver.core.Envelope;

import java.io.InputStream;
import java.util.Map;

/**
 * Converts between a request/response and an {@link Envelope.Response Envelope}.
 */
public interface EnvelopeConverter {

    /**
     * Thrown to indicate a problem with an {@link Envelope.Response Envelope} response conversion.
     */
    public final class EnvelopeConversionException extends Exception {
        /**
         * Package-private, so only classes in this package can create this exception.
         */
        EnvelopeConversionException(String message) {
            super(message);
        }

        /**
         * Keeps the underlying failure as the cause, such as an error raised by the protobuf
         * parser.
         */
        EnvelopeConversionException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /**
     * Convert an {@link InputStream} into an {@link Envelope.Response Envelope} response.
     *
     * @param contentType The content type of the response, may be {@code null}.
     *
     * @throws EnvelopeConversionException When {@code body} does not contain a valid
     *         {@link Envelope.Response} response object.
     */
    Envelope.Response parse(InputStream body, String contentType) throws EnvelopeConversionException;

    /**
     * Convert the given {@code body} into an {@link Envelope.Request} serialized as a
     * byte array.
     */
    EnvelopePayload convert(byte[] body, String requestContentType,
            Map<String, String> requestHeaders);
}
