package com.avast.android.account.internal.api;

import com.avast.android.batterysaver.core.DeviceProto;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * Same synchronous contract as IdApi. It is built on its own client by ApiFactory.getThorApi.
 */
public interface ThorApi {
    @POST("/v1/connect")
    DeviceProto.ConnectDeviceResponse connectDevice(@Body DeviceProto.ConnectDeviceRequest request);

    @POST("/v1/disconnect")
    DeviceProto.DisconnectDeviceResponse disconnectDevice(@Body DeviceProto.DisconnectDeviceRequest request);

    @POST("/v1/device/users")
    DeviceProto.UpdateAccountsResponse updateAccounts(@Body DeviceProto.UpdateAccountsRequest request);
}
