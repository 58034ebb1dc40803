package com.avast.android.vaar.retrofit.client;

import com.avast.android.batterysaver.core.Envelope;
import com.avast.android.batterysaver.core.LogHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit.client.Client;
import retrofit.client.Header;
import retrofit.client.Request;
import retrofit.client.Response;

/**
 * {@link Client} that sends the Vaar version as a custom HTTP header, prefixes request headers
 * and checks the returned Vaar status.
 */
public class VaarHeaderClient implements Client {
    private static final Envelope.Version vaarVersion = Envelope.Version.V0;

    private final Client delegate;

    private final boolean throwOnError;

    public VaarHeaderClient(Client delegate) {
        this(delegate, true);
    }

    public VaarHeaderClient(Client delegate, boolean throwOnError) {
        this.delegate = delegate;
        // The field is assigned before the check. On null, the constructor throws, so no instance
        // is ever produced.
        if(this.delegate == null) {
            throw new IllegalArgumentException("Wrapped client cannot be null");
        }
        this.throwOnError = throwOnError;
    }

    @Override
    public Response execute(Request request) throws IOException {
        request = prepareRequest(request);

        Response response = delegate.execute(request);
        // Prefixes are stripped before the status check. Vaar-Status has no Vaar-Header- prefix,
        // so it passes through unchanged.
        response = unprefixResponse(response);

        if (response.getStatus() != 200) {
            LogHolder.logger.debug("Received HTTP status [%d] with mime-type [%s] and content length: %d",
                    response.getStatus(),
                    response.getBody() != null ? response.getBody().mimeType() : null,
                    response.getBody() != null ? response.getBody().length() : 0
            );
        } else {
            // Find Vaar status code
            Header statusHeader = HeaderFinder.findHeader(response, "Vaar-Status");
            // A 200 response without Vaar-Status always throws, and the exception carries a null
            // status.
            if (statusHeader == null) {
                throw new InvalidVaarStatusException(request.getUrl(), response, null);
            }
            // A non-numeric value throws NumberFormatException.
            final int vaarStatus = Integer.parseInt(statusHeader.getValue());
            if (vaarStatus < 0) {
                throw new InvalidVaarStatusException(request.getUrl(), response, vaarStatus);
            }
            // throw error if needed
            if (throwOnError && vaarStatus > 0) {
                throw new VaarException(request.getUrl(), response, vaarStatus);
            }
        }

        return response;
    }

    private Request prepareRequest(Request request) {
        List<Header> headers = prefixHeaders(request.getHeaders());
        // Added after prefixing, so Vaar-Version is sent under its own name and not prefixed.
        headers.add(new Header("Vaar-Version", String.valueOf(vaarVersion.getNumber())));
        return new Request(request.getMethod(), request.getUrl(), headers, request.getBody());
    }

    private List<Header> prefixHeaders(List<Header> headers) {
        // For example, "Accept" becomes "Vaar-Header-Accept". Names that already carry the prefix
        // are kept as they are, so the prefix is never doubled.
        final List<Header> prefixedHeaders = new ArrayList<Header>(headers.size());
        for (int i = 0; i < headers.size(); i++) {
            Header originalHeader = headers.get(i);
            String name = originalHeader.getName();
            String value = originalHeader.getValue();
            if (!name.startsWith("Vaar-Header-")) {
                final Header prefixedHeader = new Header("Vaar-Header-" + name, value);
                prefixedHeaders.add(prefixedHeader);
            } else {
                prefixedHeaders.add(originalHeader);
            }
        }
        return prefixedHeaders;
    }


    private Response unprefixResponse(Response response) {
        return new Response(
                response.getUrl(),
                response.getStatus(),
                response.getReason(),
                unprefixHeaders(response.getHeaders()),
                response.getBody()
        );
    }

    private List<Header> unprefixHeaders(List<Header> headers) {
        final List<Header> cleanHeaders = new ArrayList<Header>(headers.size());
        for (int i = 0; i < headers.size(); i++) {
            Header header = headers.get(i);
            String name = header.getName();
            String value = header.getValue();
            if (name.startsWith("Vaar-Header-")) {
                // For example, "Vaar-Header-ETag" becomes "ETag". Only one prefix is removed.
                name = name.substring("Vaar-Header-".length());
                final Header cleanHeader = new Header(name, value);
                cleanHeaders.add(cleanHeader);
            } else {
                cleanHeaders.add(header);
            }
        }
        return cleanHeaders;
    }

}
