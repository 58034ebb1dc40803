package com.avast.android.push.api;

import com.avast.android.batterysaver.core.PushProto;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Communication with push server.
 */
public interface PushApi {

    /**
     * This path is appended to the endpoint set by PushApiProvider from PushConfig.
     */
    @POST("/client/registration")
    Response registerGcm(@Body PushProto.RegistrationRequest message);
}
