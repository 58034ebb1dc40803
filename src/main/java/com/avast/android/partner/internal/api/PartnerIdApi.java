package com.avast.android.partner.internal.api;

import com.avast.android.batterysaver.core.IdentityMessages;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Interface to the backend API.
 */
public interface PartnerIdApi {

    /**
     * Both sending and restoring post to this one path. They differ only in whether the request
     * carries a partner ID.
     */
    @POST("/v1/android/identity")
    IdentityMessages.Response sendRequest(@Body IdentityMessages.Request request);
}
