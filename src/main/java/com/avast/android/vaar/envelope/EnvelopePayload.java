package com.avast.android.vaar.envelope;

import java.util.Arrays;

/**
 * Simple class representing an envelope payload.
 */
public final class EnvelopePayload {

    private final String mimeType;

    private final byte[] bytes;

    public EnvelopePayload(String mimeType, byte[] bytes) {
        this.mimeType = mimeType;
        // The bytes are copied in here and copied again on the way out, so the stored array cannot
        // be changed from outside. A null array throws.
        this.bytes = Arrays.copyOf(bytes, bytes.length);
    }

    public String getMimeType() {
        return mimeType;
    }

    public byte[] getBytes() {
        return Arrays.copyOf(bytes, bytes.length);
    }
}
