package com.avast.android.vaar.envelope;

import com.avast.android.batterysaver.core.Envelope;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Helper methods for working with and converting {@link com.avast.android.batterysaver.core.Envelope.Header
 * envelope headers}.
 */
public class EnvelopeHeaders {
    /**
     * A null map gives an empty list. The list is mutable because ProtoEnvelopeConverter.convert
     * appends to it. Header order follows the map's iteration order.
     */
    public static List<Envelope.Header> toHeaders(Map<String, String> headers) {
        List<Envelope.Header> result = new ArrayList<Envelope.Header>();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                result.add(
                        Envelope.Header.newBuilder()
                                .setKey(entry.getKey())
                                .setValue(entry.getValue())
                                .build());
            }
        }
        return result;
    }

    /**
     * The first header whose key is exactly "Content-Type" wins, and the match is case-sensitive.
     * A null list or no match falls back to application/octet-stream.
     */
    public static String contentTypeOf(List<Envelope.Header> headers) {
        String mimeType = "application/octet-stream";
        if (headers != null) {
            for (Envelope.Header header : headers) {
                if ("Content-Type".equals(header.getKey())) {
                    mimeType = header.getValue();
                    break;
                }
            }
        }
        return mimeType;
    }

    public static Envelope.Header contentTypeHeader(String contentType) {
        // A null content type becomes application/octet-stream, so the header value is never null.
        if (contentType == null) contentType = "application/octet-stream";
        return Envelope.Header.newBuilder()
                .setKey("Content-Type")
                .setValue(contentType)
                .build();
    }
}
