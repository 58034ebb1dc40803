package com.avast.android.burger.internal.dagger;

import android.content.Context;

import com.avast.android.batterysaver.core.BurgerIdSource;
import com.avast.android.batterysaver.core.BurgerIdProvider;
import com.avast.android.batterysaver.core.CallAdapterFactory;
import com.avast.android.batterysaver.core.ConverterFactory;
import com.avast.android.batterysaver.core.EnvelopeApi;
import com.avast.android.batterysaver.core.EnvelopeSender;
import com.avast.android.batterysaver.core.BurgerStorage;
import com.avast.android.batterysaver.core.RecordStore;
import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.internal.config.ConfigHolder;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Wires the network side: id source, HTTP client, Retrofit API and sender. Each singleton is
 * created once per component.
 */
@Module(includes = {
        ConfigModule.class,
        StorageModule.class
})
public class BackendModule {

    @Provides
    @Singleton
    public BurgerIdSource provideBackend(BurgerConfig config) {
        return new BurgerIdProvider(config);
    }

    // The client comes from whichever config is current on first request. Later setConfig calls do
    // not replace the cached instance.
    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(BurgerConfig config) {
        return config.getOkHttpClient();
    }

    // Built once per component from the client and the id source.
    @Provides
    @Singleton
    public EnvelopeApi provideRetrofitService(OkHttpClient client, BurgerIdSource backend) {
        return new Retrofit.Builder()
                .baseUrl(backend.getBurgerId())
                .client(client)
                .addConverterFactory(ConverterFactory.create())
                .addCallAdapterFactory(CallAdapterFactory.create())
                .build()
                .create(EnvelopeApi.class);
    }

    // The sender receives the ConfigHolder rather than a BurgerConfig, so it can reach configs set
    // later.
    @Provides
    @Singleton
    public EnvelopeSender provideSyncManager(Context context, RecordStore store, EnvelopeApi service, ConfigHolder config, BurgerStorage settings) {
        return new EnvelopeSender(context, store, service, config, settings);
    }


}
