package com.avast.android.vaar.retrofit.client;

import com.avast.android.batterysaver.core.Envelope;
import com.avast.android.batterysaver.core.LogHolder;
import com.avast.android.batterysaver.core.StreamUtils;
import com.avast.android.vaar.envelope.EnvelopeConverter;
import com.avast.android.vaar.envelope.EnvelopeException;
import com.avast.android.vaar.envelope.EnvelopeHeaders;
import com.avast.android.vaar.envelope.EnvelopePayload;
import com.avast.android.vaar.envelope.ProtoEnvelopeConverter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.client.Client;
import retrofit.client.Header;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

/**
 * Retrofit Client implementation for communication with Vaar Gateway server.
 */
public class EnvelopeClient implements Client {

    /**
     * This version is stamped into every outgoing envelope.
     */
    private static final Envelope.Version vaarVersion = Envelope.Version.V0;

    private final Client wrapped;

    private final EnvelopeConverter envelopeConverter = new ProtoEnvelopeConverter(vaarVersion);

    private final boolean throwOnError;

    /**
     * Creates client instance for communication with Vaar server backed by previously defined and initialized {@link
     * retrofit.client.Client}
     *
     * @param wrapped Wrapped Retrofit Client
     */
    public EnvelopeClient(Client wrapped) {
        // By default, a positive Vaar status throws VaarException.
        this(wrapped, true);
    }

    /**
     * Creates client instance for communication with Vaar server backed by previously defined and initialized {@link
     * retrofit.client.Client}
     *
     * @param wrapped    Wrapped Retrofit Client
     * @param errorMode  {@literal true} for throwing Exception in case of a positive Vaar status
     */
    public EnvelopeClient(Client wrapped, boolean errorMode) {
        if (wrapped == null) {
            throw new IllegalArgumentException("Wrapped client cannot be null");
        }
        this.wrapped = wrapped;
        this.throwOnError = errorMode;
    }

    @Override
    public Response execute(Request request) throws IOException {
        // Wrap original request with envelope
        Request wrappedRequest = wrapRequest(request);

        // Execute the request
        Response response = wrapped.execute(wrappedRequest);

        // A non-200 response is only logged and returned as received, with no envelope parsing.
        if (response.getStatus() != 200) {
            final TypedInput body = response.getBody();

            LogHolder.logger.debug("Received HTTP status [%d] with mime-type [%s] and length: %d",
                    response.getStatus(),
                    body != null ? body.mimeType() : null,
                    body != null ? body.length() : 0
            );

        } else {
            // Parse the returned envelope
            Envelope.Response envelope = parseEnvelope(response);

            // Rewrite original response with unwrapped content
            List<Header> unwrappedHeaders = toHeaders(envelope.getHeadersList());
            final int vaarStatus = envelope.getStatus();
            // Exposes the envelope status as a header, the same name VaarHeaderClient reads, so
            // callers see one format from both clients.
            unwrappedHeaders.add(new Header("Vaar-Status", String.valueOf(vaarStatus)));

            // Keeps the URL, HTTP status and reason. The headers and body come from inside the
            // envelope. The body type comes from the inner Content-Type, or
            // application/octet-stream when there is none.
            response = new Response(
                    response.getUrl(),
                    response.getStatus(),
                    response.getReason(),
                    unwrappedHeaders,
                    new TypedByteArray(EnvelopeHeaders.contentTypeOf(envelope.getHeadersList()),
                            envelope.getBody().toByteArray())
            );

            // throw error if needed
            if (vaarStatus < 0) {
                // A negative status always throws, whatever throwOnError is set to. The exception
                // carries the unwrapped response.
                throw new InvalidVaarStatusException(request.getUrl(), response, vaarStatus);
            }
            // A status of 0 always passes. A positive status is returned normally when
            // throwOnError is false, and callers can read it from the Vaar-Status header.
            if (throwOnError && vaarStatus > 0) {
                throw new VaarException(request.getUrl(), response, vaarStatus);
            }
        }

        // Return the unwrapped response, or the original one on HTTP error
        return response;
    }

    /**
     * Wraps the original {@link Request} into envelope.
     *
     * @param request request to be wrapped
     * @return wrapped request
     * @throws IOException error reading body of original request
     */
    private Request wrapRequest(Request request) throws IOException {
        // Extract the body from the existing request
        final TypedOutput body = request.getBody();
        // A request without a body is wrapped as an empty body.
        byte[] bytes = new byte[0];
        if (body != null) {
            // The reported length only sets the buffer's initial capacity. The actual size comes
            // from writeTo.
            final ByteArrayOutputStream baos = new ByteArrayOutputStream((int) body.length());
            body.writeTo(baos);
            bytes = baos.toByteArray();
        }

        // Wrap the body in a payload
        final EnvelopePayload payload = envelopeConverter
                .convert(bytes, body != null ? body.mimeType() : null, toHeaderMap(request.getHeaders()));

        // The serialized envelope becomes the entire new body.
        TypedOutput typedBody = new TypedByteArray(payload.getMimeType(), payload.getBytes());

        // Rewrite original 'request' with new headers and body content
        return new Request(request.getMethod(), request.getUrl(), null, typedBody);
    }

    /**
     * Parses envelope from response.
     *
     * @param response Retrofit response with envelope content
     * @return parsed envelope
     * @throws IOException error reading body of the response
     * @throws EnvelopeException error parsing envelope
     */
    private Envelope.Response parseEnvelope(Response response) throws IOException {
        Envelope.Response envelope;
        final TypedInput body = response.getBody();
        try {
            // A missing body is passed as a null stream. The converter then returns null, which is
            // rejected below.
            envelope = envelopeConverter.parse(body != null ? body.in() : null, body != null ? body.mimeType() : null);
        } catch (EnvelopeConverter.EnvelopeConversionException e) {
            // For the log, this opens body.in() a second time after the failed parse.
            LogHolder.logger.debug(e, "Failed to parse Envelope.Response with mime-type [%s] and content: %s",
                    body != null ? body.mimeType() : null,
                    body != null ? StreamUtils.readToString(body.in()) : null
            );
            throw new EnvelopeException("Failed to parse Envelope.Response", e);
        }

        // Reached only when the response had no body.
        if (envelope == null) {
            throw new EnvelopeException("Envelope.Response is null");
        }
        return envelope;
    }


    /**
     * On duplicate names, the later value overwrites the earlier one. Header order is not kept.
     */
    private static Map<String, String> toHeaderMap(List<Header> headers) {
        Map<String, String> result = new HashMap<String, String>();
        for (Header header : headers) {
            result.put(header.getName(), header.getValue());
        }
        return result;
    }

    /**
     * A null list gives an empty list. The list is mutable because execute appends Vaar-Status to
     * it.
     */
    public static List<Header> toHeaders(List<Envelope.Header> headers) {
        List<Header> result = new ArrayList<Header>();
        if (headers != null) {
            for (Envelope.Header header : headers) {
                result.add(new Header(header.getKey(), header.getValue()));
            }
        }

        return result;
    }

}
