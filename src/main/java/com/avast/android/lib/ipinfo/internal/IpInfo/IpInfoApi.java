package com.avast.android.lib.ipinfo.internal.IpInfo;

import com.avast.android.lib.ipinfo.AddressInfo;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.POST;

/**
 * The address backend: the caller's own address, or the given ones.
 */
public interface IpInfoApi {

    @POST("/v1/ipinfo")
    AddressInfo postMyIpAddress();

    @POST("/v1/ipinfo")
    List<AddressInfo> postMyIpAddress(@Body IpAddressesRequest request);
}
