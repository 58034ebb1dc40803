package com.avast.android.batterysaver.core;

import com.avast.android.batterysaver.core.AnalyticsProto.Envelope;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * EnvelopeSender executes this call synchronously and reads the body as text.
 */
public interface EnvelopeApi {
    @POST("/receive3")
    Call<String> requestEnvelope(@Body Envelope envelope);
}
