package com.avast.android.adc.api;

import com.avast.android.adc.AdcConfig;
import com.avast.android.batterysaver.core.RetrofitLogger;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.RestAdapter;
import retrofit.converter.ProtoConverter;

/**
 * Builds the device-control API for a server address, once per address: the configured server, or the
 * one a CONTACT_SERVER push names. Requests go through the FFL2 client of the config's options.
 */
@Singleton
public class AdcApiHolder {

    private final AdcConfig config;

    private final Map<String, AdcApi> apis = new HashMap<>();

    @Inject
    public AdcApiHolder(AdcConfig config) {
        this.config = config;
    }

    public synchronized AdcApi getApi(String serverUrl) {
        AdcApi api = apis.get(serverUrl);
        if (api == null) {
            RestAdapter.Builder builder = new RestAdapter.Builder()
                    .setEndpoint(serverUrl)
                    .setLog(new RetrofitLogger())
                    .setClient(config.getOptions().getApi())
                    .setConverter(new ProtoConverter());
            if (config.getLogLevel() != null) {
                builder.setLogLevel(config.getLogLevel());
            }
            api = builder.build().create(AdcApi.class);
            apis.put(serverUrl, api);
        }
        return api;
    }
}
