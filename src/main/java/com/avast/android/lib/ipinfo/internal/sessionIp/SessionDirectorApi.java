package com.avast.android.lib.ipinfo.internal.sessionIp;

import com.avast.android.batterysaver.core.SessionDirectorProto;

import retrofit.http.Body;
import retrofit.http.POST;

public interface SessionDirectorApi {
    /**
     * Blocking call whose failures arrive as RetrofitError, so callers must run it off the main
     * thread.
     */
    @POST("/v1/getSessionDetails")
    SessionDirectorProto.SessionDetailsResponse getSessionDetails(@Body SessionDirectorProto.SessionDetailsRequest request);
}
