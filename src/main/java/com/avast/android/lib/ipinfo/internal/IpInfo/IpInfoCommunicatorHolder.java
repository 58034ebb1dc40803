package com.avast.android.lib.ipinfo.internal.IpInfo;

import com.avast.android.batterysaver.core.FeedbackManager;
import com.avast.android.batterysaver.core.IpInfoUrls;
import com.avast.android.ffl2.api.FflRetrofitClient;
import com.avast.android.lib.ipinfo.BackendEnvironment;
import com.google.gson.Gson;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

/**
 * Holds the single communicator that IpInfo and its async tasks share.
 */
public class IpInfoCommunicatorHolder {
    private static IpInfoCommunicator communicator;

    /**
     * Replaces any existing communicator. Throws IllegalStateException if Ffl2 is not initialized.
     */
    public static void initialize(BackendEnvironment environment) {
        communicator = new IpInfoCommunicator(createIpInfoApi(environment));
    }

    public static IpInfoCommunicator getCommunicator() throws IllegalStateException {
        if (communicator != null) {
            return communicator;
        }
        throw new IllegalStateException("You have to call init first");
    }

    private static IpInfoApi createIpInfoApi(BackendEnvironment environment) {
        // Requests go through FflRetrofitClient, which performs Ffl2 registration and key renewal
        // before and around each call.
        FflRetrofitClient client = FeedbackManager.getInstance().getApi();
        if (client != null) {
            return new RestAdapter.Builder().setEndpoint(IpInfoUrls.getIpInfoUrl(environment)).setClient(client).setLogLevel(RestAdapter.LogLevel.FULL).setConverter(new GsonConverter(new Gson())).build().create(IpInfoApi.class);
        }
        throw new IllegalStateException("Ffl2 is not initialized.");
    }
}
