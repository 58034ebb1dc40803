package com.avast.android.push.api;

import com.avast.android.batterysaver.core.PushProto;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Communication with push server.
 */
public interface HearBeatApi {
    /**
     * Posts to the root path, so the URL given to the provider is the full heartbeat address.
     */
    @POST("/")
    Response confirmHeartBeat(@Body PushProto.HeartBeatRequest message);
}
