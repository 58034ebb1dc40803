/*
 * Dagger module that supplies the feed's HTTP clients and the Feed itself. Feed comes from
 * FeedInitializer as a singleton, so the first request for it triggers initialisation.
 */
package com.avast.android.batterysaver.feed;

import android.content.Context;

import com.avast.android.batterysaver.core.FeedbackManager;
import com.avast.android.batterysaver.core.TimeoutDns;
import com.avast.android.feed.Feed;
import com.avast.android.vaar.retrofit.client.EnvelopeClient;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit.client.Client;

@Module
public class FeedModule {

    @Provides
    @Named("FEED_OK_HTTP_CLIENT")
    public OkHttpClient provideOkHttpClient(Context context) {
        // Retries failed connections and caps both DNS lookup and connect at 10 s.
        return new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .dns(new TimeoutDns(10, TimeUnit.SECONDS))
                .connectTimeout(10, TimeUnit.SECONDS)
                .cache(new Cache(context.getCacheDir(), 6 << 20))
                .build();
    }

    @Provides
    @Singleton
    public Feed provideFeed(FeedInitializer initializer) {
        return initializer.getFeed();
    }

    @Provides
    @Named("FEED_RETROFIT_CLIENT")
    public Client provideRetrofitClient() {
        // Wraps the API that FeedbackManager exposes as a Retrofit client.
        return new EnvelopeClient(FeedbackManager.getInstance().getApi());
    }
}
