package com.avast.android.lib.ipinfo;

import com.avast.android.lib.ipinfo.exception.BackendException;

import java.util.List;

/**
 * Receives the outcome of an asynchronous address lookup started through IpInfo.
 */
public interface IpInfoCallback {
    void onFailure(BackendException backendException);

    void onSuccess(List<AddressInfo> list);
}
