package com.avast.android.batterysaver.core;

import com.avast.android.batterysaver.logging.LogTags;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request of the consents client and the status it got; the request itself passes
 * through unchanged.
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LogTags.COMMON.debug("Request: " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        LogTags.COMMON.debug("Response: " + response.code() + " " + request.url());
        return response;
    }
}
