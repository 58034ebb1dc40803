package com.avast.android.batterysaver.core;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The interceptor that a client of the consents service must carry (ServiceConfig checks for it):
 * the service speaks Vaar, so each request names the Vaar version it is written in, as
 * VaarHeaderClient does for the Retrofit clients; the answer's Vaar-Status is read by the caller.
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("Vaar-Version", String.valueOf(Envelope.Version.V0.getNumber()))
                .build());
    }
}
