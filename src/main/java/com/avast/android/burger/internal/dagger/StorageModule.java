package com.avast.android.burger.internal.dagger;

import com.avast.android.batterysaver.core.EventQueue;
import com.avast.android.batterysaver.core.EventStore;
import com.avast.android.batterysaver.core.RecordQueue;
import com.avast.android.batterysaver.core.RecordStore;
import com.avast.android.burger.internal.config.ConfigHolder;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = {
        ConfigModule.class
})
public class StorageModule {

    // The record store is given the holder, not a fixed config snapshot.
    @Provides
    @Singleton
    public RecordStore provideLocalStore(ConfigHolder holder) {
        return new RecordQueue(holder);
    }

    // One event queue per component, with no dependencies.
    @Provides
    @Singleton
    public EventStore provideCache() {
        return new EventQueue();
    }

}
