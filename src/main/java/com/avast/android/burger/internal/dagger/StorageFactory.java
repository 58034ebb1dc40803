package com.avast.android.burger.internal.dagger;

import com.avast.android.batterysaver.core.EventStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the EventStore from StorageModule.provideCache. Single-instance behaviour comes from
 * the component's DoubleCheck wrapper.
 */
public final class StorageFactory implements Factory<EventStore> {
    private final StorageModule storageModule;

    public StorageFactory(StorageModule storageModule) {
        assert storageModule != null;
        this.storageModule = storageModule;
    }

    @Override
    public EventStore get() {
        return Preconditions.checkNotNull(
                storageModule.provideCache(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EventStore> create(StorageModule storageModule) {
        return new StorageFactory(storageModule);
    }
}
