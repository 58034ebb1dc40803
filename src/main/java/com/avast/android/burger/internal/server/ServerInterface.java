/*
 * Retrofit interface whose single call POSTs an envelope to /receive3 and returns the raw
 * Response.
 */
package com.avast.android.burger.internal.server;

import com.avast.analytics.sender.proto.AnalyticsProto;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.POST;

public interface ServerInterface {

    @POST("/receive3")
    public Response sendData(@Body AnalyticsProto.Envelope message);

}
