package com.avast.android.offerwall.internal;

import android.util.Base64;

import com.avast.android.offerwall.Offerwall;
import com.avast.android.offerwall.OfferwallLogger;
import com.avast.android.offerwall.internal.proto.OfferwallProto;
import com.google.protobuf.InvalidProtocolBufferException;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;

/**
 * Sends protobuffer request to the offerwall backend and parses HTTP response.
 */
class WebViewAgent {

    /**
     * Fetched once when the class loads. A logger set on Offerwall after that is not used here.
     */
    private static final OfferwallLogger logger = Offerwall.getLogger();

    private final String url;
    private final byte[] postData;
    private final Callback callback;

    /**
     * running is true only while execute is in progress. cancel checks it.
     */
    private volatile boolean running;
    private volatile boolean cancelled;

    private volatile Call call;
    private ResponseWrapper response;

    /**
     * Prepare this agent properly.
     *
     * @param url      offerwall URL from configuration
     * @param postData Protobuffer data, sent Base64 encoded
     * @param callback a interface for getting callback from this agent
     */
    WebViewAgent(String url, byte[] postData, Callback callback) {
        this.url = url;
        this.postData = postData;
        // A null callback becomes a no-op, so later callback calls need no null check.
        this.callback = callback == null ? new Callback() {
            @Override
            public void onSuccess(WebViewAgent agent) {
            }

            @Override
            public void onError(WebViewAgent agent) {
            }

            @Override
            public void onCancelled(WebViewAgent agent) {
            }
        } : callback;
    }

    ResponseWrapper getResponse() {
        return response;
    }

    String getUrl() {
        return url;
    }

    /**
     * Executes the request and returns response parsed in {@link ResponseWrapper}.
     */
    ResponseWrapper execute() {
        try {
            running = true;
            // Base64.DEFAULT wraps lines at 76 characters. For example, 100 bytes become 136
            // characters, split into 76 and 60, each ending in a newline. The result is then
            // form-encoded as the "data" field.
            String parameters = encodeBody(postData);
            OkHttpClient client = createClient();

            RequestBody requestBody = new FormEncodingBuilder().add("data", parameters).build();
            // The no-cache headers match the WebView's LOAD_NO_CACHE setting.
            Request request = new Request.Builder()
                    .url(url)
                    .addHeader("Pragma", "no-cache")
                    .addHeader("Cache-Control", "no-cache")
                    .post(requestBody)
                    .build();

            call = client.newCall(request);
            // A cancel that came before the call existed cancels it here, so execute throws.
            if (cancelled) {
                call.cancel();
            }
            Response getResponse = call.execute();
            // A non-2xx status is passed on as the HTTP code, with an empty body and no URL.
            if (!getResponse.isSuccessful()) {
                logFailure("Server status: unsuccessful.", getResponse, postData);
                response = new ResponseWrapper(getResponse.code());
                callback.onError(WebViewAgent.this);
                return response;
            }

            ResponseBody response = getResponse.body();

            // The content type must equal "text/html" exactly. For example, "text/html;
            // charset=utf-8" or no Content-Type at all gets status 10001.
            if (!"text/html".equals(String.valueOf(response.contentType()))) {
                logFailure("Invalid or unknown content type.", getResponse, postData);
                // status code for an unexpected content type
                this.response = new ResponseWrapper(10001);
                callback.onError(WebViewAgent.this);
                return this.response;
            }

            // 16 KiB is only the starting capacity. The stream grows for larger bodies.
            ByteArrayOutputStream out = new ByteArrayOutputStream(16 * 1024);
            BufferedSink sink = Okio.buffer(Okio.sink(out));
            sink.writeAll(response.source());
            sink.close();

            logger.info("Server response OK. Length: " + out.size());
            // The body is decoded as UTF-8 whatever the response header says, matching the
            // wrapper's fixed charset.
            this.response = new ResponseWrapper(url, getResponse.code(), out.toString("UTF-8"));
            callback.onSuccess(WebViewAgent.this);
            return this.response;
        } catch (IOException e) {
            // The codes 10000 to 10002 lie outside the HTTP status range. A cancelled request gets
            // no onError, because cancel already called onCancelled.
            if (cancelled) {
                logger.warning("Cancelled" + url, e);
                // status code for a cancelled request
                response = new ResponseWrapper(10000);
            } else {
                logger.warning("Response failed", e);
                // status code for a failed request
                response = new ResponseWrapper(10002);
                callback.onError(WebViewAgent.this);
            }
            return response;
        } finally {
            // Cleared on every exit path, so a finished request can no longer be cancelled.
            running = false;
        }
    }

    private void logFailure(String message, Response response, byte[] postData) {
        OfferwallProto.ClientParameters parameters = null;
        try {
            // If parsing fails, the log says "Can't parse parameters." instead of listing the
            // fields.
            parameters = OfferwallProto.ClientParameters.parseFrom(postData);
        } catch (InvalidProtocolBufferException e) {
            // parameters stay null, logged as unparsable below
        }
        logger.verbose(message + "\n" +
                "error: " + response.code() + "\n" +
                "response: " + response.toString() + "\n" +
                "request: " + (parameters != null ? Util.describeParameters(parameters) : "Can't parse parameters.")
        );
    }

    /**
     * Cancels the currently running request and notifies to onCancelled method.
     */
    void cancel() {
        if (running) {
            // The flag is set before call.cancel, so the IOException that follows is treated as a
            // cancellation rather than an error.
            cancelled = true;
            callback.onCancelled(WebViewAgent.this);
            // Null until execute has built the call, which then cancels it itself.
            if (call != null) {
                call.cancel();
            }
        }
    }

    boolean isCancelled() {
        return cancelled;
    }

    private String encodeBody(byte[] postData) {
        if (postData == null)
            return "";

        // A null postData is sent as an empty "data" field.
        return Base64.encodeToString(postData, Base64.DEFAULT);
    }

    private OkHttpClient createClient() {
        // A fresh client is built for each execute, with the configured network interceptor added
        // if one is set.
        OkHttpClient client = new OkHttpClient();
        Interceptor interceptor = Offerwall.getConfig().getNetworkInterceptor();
        if (interceptor != null) {
            client.networkInterceptors().add(interceptor);
        }
        return client;
    }

    interface Callback {

        /**
         * Called on request cancellation.
         *
         * @param requestTask the request task on which method is being called
         */
        void onCancelled(WebViewAgent requestTask);

        /**
         * Called on success request.
         *
         * @param requestTask the request task on which method is being called
         */
        void onSuccess(WebViewAgent requestTask);

        /**
         * Called on error request.
         *
         * @param requestTask the request task on which method is being called
         */
        void onError(WebViewAgent requestTask);
    }

    /**
     * Storage for response details.
     */
    static class ResponseWrapper {
        /**
         * A status-only wrapper has a null url, an empty body, text/html and UTF-8. loadResponse
         * relies on the null url to choose loadData.
         */
        private String url;
        private int statusCode;
        private String body = "";
        private String contentType = "text/html";
        private String charset = "UTF-8";

        ResponseWrapper(int statusCode) {
            this.statusCode = statusCode;
        }

        ResponseWrapper(String url, int statusCode, String body) {
            this.url = url;
            this.statusCode = statusCode;
            this.body = body;
        }

        String getUrl() {
            return url;
        }

        int getStatusCode() {
            return statusCode;
        }

        String getBody() {
            return body;
        }

        String getContentType() {
            return contentType;
        }

        String getCharset() {
            return charset;
        }
    }

}
