package com.avast.android.partner.internal.api;

import com.avast.android.batterysaver.core.RetrofitLogger;
import com.avast.android.burger.internal.server.ProtoLiteConverter;
import com.avast.android.partner.PartnerConfig;

import javax.inject.Inject;

import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.Converter;

public class PartnerIdApiClient {

    private final Converter converter = new ProtoLiteConverter();

    private PartnerIdApi api;

    private Client client;

    private RetrofitLogger logger;

    @Inject
    public PartnerIdApiClient(final PartnerConfig config) {
        client = config.getClient();
        logger = new RetrofitLogger();
    }

    public PartnerIdApi getApi(final String endpoint) {
        // Built once and cached: the endpoint from the first call is used for every later call,
        // whatever endpoint is passed afterwards.
        if (api == null) {
            if (client == null) {
                // Fails with a RuntimeException rather than building an adapter without a client.
                throw new RuntimeException("Can't call any API calls before FFL2 is properly initialized.");
            }

            RestAdapter.Builder builder = new RestAdapter.Builder() //
                    .setEndpoint(endpoint) //
                    .setLogLevel(RestAdapter.LogLevel.FULL) //
                    .setLog(logger) //
                    .setClient(client) //
                    .setConverter(converter);
            RestAdapter adapter = builder.build();
            api = adapter.create(PartnerIdApi.class);
        }

        return api;
    }
}
