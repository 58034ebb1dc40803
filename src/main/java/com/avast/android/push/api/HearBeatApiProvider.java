package com.avast.android.push.api;

import com.avast.android.batterysaver.core.PushConfig;
import com.avast.android.batterysaver.core.RetrofitLogger;

import retrofit.RestAdapter;
import retrofit.converter.ProtoConverter;

public class HearBeatApiProvider {

    private HearBeatApi heartBeatApi;

    /**
     * The client is built on the first call only. Later calls ignore config and url and return the
     * cached instance.
     */
    public HearBeatApi getHeartBeatApi(PushConfig config, String url) {
        if (heartBeatApi == null) {
            RestAdapter.Builder builder = new RestAdapter.Builder()
                    .setEndpoint(url)
                    .setLog(new RetrofitLogger())
                    .setClient(config.getFfl2Client())
                    .setConverter(new ProtoConverter());

            // Without a log level, the RestAdapter keeps its default.
            if (config.getLogLevel() != null) {
                builder.setLogLevel(config.getLogLevel());
            }

            RestAdapter restAdapter = builder.build();
            heartBeatApi = restAdapter.create(HearBeatApi.class);
        }

        return heartBeatApi;
    }
}
