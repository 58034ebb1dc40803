package com.avast.android.push.api;

import com.avast.android.batterysaver.core.PushConfig;
import com.avast.android.batterysaver.core.RetrofitLogger;

import retrofit.RestAdapter;
import retrofit.converter.ProtoConverter;

public class PushApiProvider {

    private PushApi pushApi;

    /**
     * The client is built on the first call only. Later calls ignore the passed config and return
     * the cached instance.
     */
    public PushApi getPushApi(PushConfig config) {
        if (pushApi == null) {
            RestAdapter.Builder builder = new RestAdapter.Builder()
                    .setEndpoint(config.getPushServerUrl())
                    .setLog(new RetrofitLogger())
                    .setClient(config.getFfl2Client())
                    .setConverter(new ProtoConverter());

            // Without a log level, the RestAdapter keeps its default.
            if (config.getLogLevel() != null) {
                builder.setLogLevel(config.getLogLevel());
            }

            RestAdapter restAdapter = builder.build();
            pushApi = restAdapter.create(PushApi.class);
        }

        return pushApi;
    }

}
