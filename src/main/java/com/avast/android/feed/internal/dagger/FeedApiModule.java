package com.avast.android.feed.internal.dagger;

import com.avast.android.batterysaver.core.FeedbackUtils;
import com.avast.android.batterysaver.core.RetrofitConverter;
import com.avast.android.batterysaver.core.RetrofitLogger;
import com.avast.android.feed.FeedConfig;
import com.avast.android.feed.internal.server.FeedApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit.RestAdapter;
import retrofit.client.Client;

/**
 * Provides objects related to Feed communication with server via API.
 */
@Module
public class FeedApiModule {

    /**
     * Provides the {@code Client} used for communication with Feed server.
     *
     * @param config configuration of the Feed.
     * @return the {@code Client} to be used for communication with the Feed backend.
     */
    @Provides
    @Singleton
    public Client provideClient(FeedConfig config) {
        return config.getRetrofitClient();
    }

    /**
     * Singleton: the endpoint, client and log level are fixed when first built. Changing the
     * config afterwards does not affect this instance.
     */
    @Provides
    @Singleton
    public FeedApi provideFeedApi(Client client, FeedConfig feedConfig) {
        return new RestAdapter.Builder()
                .setEndpoint(endpointFor(feedConfig.isUseSandbox()))
                .setLogLevel(FeedbackUtils.toLogLevel(feedConfig.getLogLevel()))
                .setLog(new RetrofitLogger())
                .setClient(client)
                .setConverter(new RetrofitConverter())
                .build()
                .create(FeedApi.class);
    }

    /**
     * Sandbox selects the test endpoint, or the dev one when the JVM system property
     * avast.feed.useDevBackend is "true". Boolean.getBoolean reads a system property, not a
     * string.
     */
    private String endpointFor(boolean useSandbox) {
        return useSandbox ?
                Boolean.getBoolean("avast.feed.useDevBackend") ? "https://feed-dev.example" : "https://feed-test.example"
                : System.getProperty("feed.server.url", "https://feed.example");
    }
}
