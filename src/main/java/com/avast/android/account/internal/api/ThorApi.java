package com.avast.android.account.internal.api;

import com.avast.android.batterysaver.core.ThorProto;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Same synchronous contract as IdApi. It is built on its own client by ApiFactory.getThorApi.
 */
public interface ThorApi {
    @POST("/v1/connect")
    ThorProto.ConnectResponse connectDevice(@Body ThorProto.ConnectRequest request);

    @POST("/v1/disconnect")
    ThorProto.DisconnectResponse disconnectDevice(@Body ThorProto.DisconnectRequest request);

    @POST("/v1/device/users")
    ThorProto.UpdateAccountsResponse updateAccounts(@Body ThorProto.UpdateAccountsRequest request);
}
