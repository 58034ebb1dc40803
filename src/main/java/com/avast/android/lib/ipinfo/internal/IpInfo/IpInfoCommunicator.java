package com.avast.android.lib.ipinfo.internal.IpInfo;

import com.avast.android.batterysaver.core.IpInfoLogging;
import com.avast.android.lib.ipinfo.AddressInfo;
import com.avast.android.lib.ipinfo.exception.BackendException;

import java.util.ArrayList;
import java.util.List;

import retrofit.RetrofitError;

public class IpInfoCommunicator {
    private IpInfoApi api;

    IpInfoCommunicator(IpInfoApi api) {
        this.api = api;
    }

    public List<AddressInfo> resolveSynchronously(String[] ip) throws BackendException {
        List<AddressInfo> response;
        try {
            // The no-argument call returns a single AddressInfo. It is wrapped so both branches
            // return a list.
            if (ip == null) {
                response = new ArrayList<>();
                response.add(this.api.postMyIpAddress());
            } else {
                response = this.api.postMyIpAddress(new IpAddressesRequest(ip));
            }
            return response;
        } catch (RetrofitError retrofitError) {
            String message = retrofitError.getMessage();
            // Some Retrofit errors carry no message, so the cause's description is used instead.
            if (message == null) {
                message = retrofitError.getCause().toString();
            }
            IpInfoLogging.log.debug("IpInfoCommunicator: resolveSynchronously onFailure: " + message);
            throw new BackendException(message);
        }
    }
}
