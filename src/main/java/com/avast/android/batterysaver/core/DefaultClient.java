/*
 * Adapts the Retrofit 1 Client interface to OkHttp 3. execute copies the method, URL, headers and
 * a body wrapped by body() into an OkHttp request and runs it synchronously on the calling thread.
 * It then copies the code, message, headers and a body wrapped by typedInput into a Retrofit
 * Response. The default timeouts apply only when the no-argument constructor is used.
 */
package com.avast.android.batterysaver.core;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import retrofit.client.Client;
import retrofit.client.Header;
import retrofit.client.Request;
import retrofit.client.Response;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

/**
 * The Retrofit (1) HTTP client the libraries use: it sends each request through an OkHttp 3
 * client, the given one or one with 15 s connect and 20 s read timeouts.
 */
public class DefaultClient implements Client {

    /**
     * A single client serves every call, so its connection pool and settings are shared.
     */
    private final OkHttpClient client;

    public DefaultClient() {
        this(new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build());
    }

    public DefaultClient(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Response execute(Request request) throws IOException {
        RequestBody body = body(request.getBody());
        // OkHttp's Request.Builder.method throws for a POST or PUT with a null body, so a bodyless
        // PUT gets the same empty body as a POST.
        if (body == null && ("POST".equals(request.getMethod()) || "PUT".equals(request.getMethod()))) {
            // a POST without a body (a Retrofit method without @Body) goes with an empty one, which OkHttp requires
            body = RequestBody.create(null, new byte[0]);
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                .url(request.getUrl())
                .method(request.getMethod(), body);
        for (Header header : request.getHeaders()) {
            // OkHttp's addHeader rejects null values, so a header without a value is sent empty.
            // addHeader appends, so repeated names are all sent.
            builder.addHeader(header.getName(), header.getValue() == null ? "" : header.getValue());
        }
        // Blocks until the response headers arrive. Network failures and timeouts throw
        // IOException; HTTP error codes do not throw here.
        okhttp3.Response response = client.newCall(builder.build()).execute();

        List<Header> headers = new ArrayList<>();
        // Headers are copied by index, so a name that repeats keeps every value in its original
        // order.
        for (int i = 0; i < response.headers().size(); i++) {
            headers.add(new Header(response.headers().name(i), response.headers().value(i)));
        }
        // The URL comes from the final request, so after a redirect it is the redirected address,
        // not the one originally requested.
        return new Response(response.request().url().toString(), response.code(), response.message(), headers,
                typedInput(response.body()));
    }

    private static RequestBody body(final TypedOutput output) {
        if (output == null) {
            return null;
        }
        // MediaType.parse returns null for a mime type it cannot parse, and the body is then sent
        // without a Content-Type.
        final MediaType mediaType = MediaType.parse(output.mimeType());
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                // OkHttp treats a length of -1 as unknown.
                return output.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Streams the output straight into the network sink instead of buffering it first.
                output.writeTo(sink.outputStream());
            }
        };
    }

    private static TypedInput typedInput(final ResponseBody body) {
        // A body of length 0 becomes no body at all in the Retrofit response; a body of unknown
        // length (-1) is still wrapped.
        if (body == null || body.contentLength() == 0) {
            return null;
        }
        return new TypedInput() {
            @Override
            public String mimeType() {
                MediaType type = body.contentType();
                return type == null ? null : type.toString();
            }

            @Override
            public long length() {
                return body.contentLength();
            }

            @Override
            public InputStream in() throws IOException {
                // The stream reads from the live connection, so whoever reads it must close it to
                // release that connection.
                return body.byteStream();
            }
        };
    }
}
