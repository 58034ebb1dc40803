package com.avast.android.adc.api;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Communication with the device-control server.
 */
public interface AdcApi {

    /**
     * Posts to the root path of the server AdcApiHolder built the API for.
     */
    @POST("/")
    Response sendMessage(@Body AdcProto.AdcMessage message);
}
