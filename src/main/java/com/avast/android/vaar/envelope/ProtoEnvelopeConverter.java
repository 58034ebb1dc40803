package com.avast.android.vaar.envelope;

import com.avast.android.batterysaver.core.Envelope;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * An implementation of {@link EnvelopeConverter} using Protobufs.
 */
public class ProtoEnvelopeConverter implements EnvelopeConverter {
    private final Envelope.Version clientType;

    public ProtoEnvelopeConverter(Envelope.Version clientType) {
        this.clientType = clientType;
    }

    @Override
    public Envelope.Response parse(InputStream body, String mimeType)
            throws EnvelopeConversionException {
        // A null body returns null instead of throwing. EnvelopeClient turns that null into an
        // error.
        if (body != null) {
            // Only the raw protobuf type is accepted. A null mime type is rejected too, because
            // equals is called on the constant.
            if (!"application/octet-stream".equals(mimeType)) {
                throw new EnvelopeConversionException(
                        "Response content type was not a proto: " + mimeType);
            }
            try {
                // parseFrom is static, so it is invoked with a null receiver. Any error it throws,
                // such as malformed bytes or a read failure, arrives wrapped in
                // InvocationTargetException.
                Method parse =
                        Envelope.Response.class.getMethod("parseFrom", InputStream.class);
                return (Envelope.Response) parse.invoke(null, body);
            } catch (InvocationTargetException e) {
                throw new EnvelopeConversionException(
                        Envelope.Response.class.getName() + ".parseFrom() failed", e);
            } catch (NoSuchMethodException e) {
                // Only reachable if the message class has no parseFrom(InputStream) method.
                throw new IllegalArgumentException(
                        "Expected a protobuf message but was " + Envelope.Response.class.getName(), e);
            } catch (IllegalAccessException e) {
                // parseFrom is public, so an access failure here is treated as impossible.
                throw new AssertionError(e);
            }
        }
        return null;
    }

    @Override
    public EnvelopePayload convert(byte[] body, String requestContentType,
            Map<String, String> requestHeaders) {

        // A null body is sent as an empty body.
        com.google.protobuf.ByteString byteString =
                com.google.protobuf.ByteString.copyFrom(body != null ? Arrays.copyOf(body, body.length) : new byte[0]);

        List<Envelope.Header> headerList = EnvelopeHeaders.toHeaders(requestHeaders);
        // Appended after the copied request headers, so a Content-Type from the map comes first in
        // the list.
        if (requestContentType != null) {
            headerList.add(EnvelopeHeaders.contentTypeHeader(requestContentType));
        }

        Envelope.Request request = Envelope.Request.newBuilder()
                .setBody(byteString)
                .setVersion(clientType)
                .addAllHeaders(headerList)
                .build();

        // The outer payload type is always application/octet-stream, the only type that parse
        // accepts.
        return new EnvelopePayload("application/octet-stream", request.toByteArray());
    }
}
