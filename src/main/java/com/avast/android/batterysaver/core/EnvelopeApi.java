package com.avast.android.batterysaver.core;

import com.avast.android.batterysaver.core.AnalyticsProto.Envelope;
import com.avast.android.batterysaver.core.awu;
import com.avast.android.batterysaver.core.axi;

import retrofit2.Call;

/**
 * EnvelopeSender executes this call synchronously and reads the body as text.
 */
public interface EnvelopeApi {
    @axi(a = "/receive3")
    Call<String> requestEnvelope(@awu Envelope envelope);
}
