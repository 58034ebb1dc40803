package com.avast.android.feed.internal.dagger;

import android.content.Context;

import com.avast.android.feed.internal.FeedModelDeserializer;
import com.avast.android.feed.internal.ResourceResolver;
import com.avast.android.feed.internal.json.JsonDeserializer;
import com.avast.android.feed.internal.loaders.FeedCache;
import com.avast.android.feed.internal.loaders.FileFeedCache;
import com.avast.android.feed.internal.loaders.NetworkFeedDataLoader;
import com.avast.android.feed.internal.loaders.ResourceLoader;
import com.google.android.gms.ads.Correlator;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = {ApplicationModule.class, ModelModule.class})
public class LoaderModule {

    // The FileFeedCache passed in is the singleton from provideFileFeedCache, so the one
    // FeedCache wraps the one file store.
    @Provides
    @Singleton
    public FeedCache provideFeedCache(FileFeedCache fileFeedCache) {
        return new FeedCache(fileFeedCache);
    }

    @Provides
    @Singleton
    public NetworkFeedDataLoader provideNetworkLoader() {
        return new NetworkFeedDataLoader();
    }

    @Provides
    @Singleton
    public FeedModelDeserializer<String> provideJsonDeserializer() {
        return new JsonDeserializer();
    }

    // Not @Singleton, so each injection gets a new ResourceLoader.
    @Provides
    public ResourceResolver provideResourceResolver(Context context) {
        return new ResourceLoader(context);
    }

    @Provides
    @Singleton
    public FileFeedCache provideFileFeedCache(Context context) {
        return new FileFeedCache(context);
    }

    @Provides
    @Singleton
    public Correlator provideCorrelator() {
        return new Correlator();
    }
}
