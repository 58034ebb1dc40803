package com.avast.android.account.internal.api;

import com.avast.android.account.AccountConfig;
import com.avast.android.batterysaver.core.FeedbackManager;
import com.avast.android.batterysaver.core.ProtoConverter;
import com.avast.android.batterysaver.core.RetrofitLogger;
import com.avast.android.ffl2.api.FflRetrofitClient;
import com.avast.android.vaar.retrofit.client.EnvelopeClient;

import javax.inject.Inject;

import retrofit.RestAdapter;
import retrofit.converter.Converter;

/**
 * Builds and caches one IdApi and one ThorApi proxy. Both share the protobuf converter and the
 * logger.
 */
public class ApiFactory {

    private final Converter converter = new ProtoConverter();

    private RetrofitLogger logger;
    private RestAdapter.LogLevel logLevel;

    private IdApi idApi;
    private EnvelopeClient idClient;

    private ThorApi thorApi;
    private EnvelopeClient thorClient;

    @Inject
    public ApiFactory(AccountConfig account) {
        // Each client exists only if the identity provider supplies its HTTP client. The clients
        // are set only here, so a missing one makes its getter throw on every call.
        final FeedbackManager identityProvider = account.getIdentityProvider();
        if (identityProvider.getApi() != null) {
            idClient = new EnvelopeClient(identityProvider.getApi());
        }

        final FflRetrofitClient retrofitClient = identityProvider.createApi();
        if (retrofitClient != null) {
            thorClient = new EnvelopeClient(retrofitClient);
        }

        logger = new RetrofitLogger();
        logLevel = account.getLogLevel();
    }

    /**
     * Only the endpoint of the first successful call is used. Later calls return the cached proxy
     * whatever endpoint they pass.
     */
    public IdApi getIdApi(String endpoint) {
        if (idApi == null) {
            if (idClient == null) {
                throw new RuntimeException("Can't call any ID API calls before FFL2 is properly initialized.");
            }
            RestAdapter.Builder builder = new RestAdapter.Builder()
                    .setEndpoint(endpoint)
                    .setLog(logger)
                    .setClient(idClient)
                    .setConverter(converter);
            // A null level keeps the RestAdapter default.
            if (logLevel != null) {
                builder.setLogLevel(logLevel);
            }
            idApi = builder.build().create(IdApi.class);
        }

        return idApi;
    }

    /**
     * Same caching and endpoint rule as getIdApi.
     */
    public ThorApi getThorApi(String endpoint) {
        if (thorApi == null) {
            if (thorClient == null) {
                throw new RuntimeException("Can't call any Thor API calls before FFL2 is properly initialized.");
            }
            RestAdapter.Builder builder = new RestAdapter.Builder()
                    .setEndpoint(endpoint)
                    .setLog(logger)
                    .setClient(thorClient)
                    .setConverter(converter);
            if (logLevel != null) {
                builder.setLogLevel(logLevel);
            }
            thorApi = builder.build().create(ThorApi.class);
        }

        return thorApi;
    }

}
