package com.avast.android.burger.internal.dagger;

import com.avast.android.batterysaver.core.RecordStore;
import com.avast.android.burger.internal.config.ConfigHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the RecordStore built from the current ConfigHolder. It caches nothing itself.
 */
public final class StorageConfigFactory implements Factory<RecordStore> {
    private final StorageModule storageModule;

    private final Provider<ConfigHolder> configHolderProvider;

    public StorageConfigFactory(StorageModule storageModule, Provider<ConfigHolder> configHolderProvider) {
        assert storageModule != null;
        this.storageModule = storageModule;
        assert configHolderProvider != null;
        this.configHolderProvider = configHolderProvider;
    }

    @Override
    public RecordStore get() {
        return Preconditions.checkNotNull(
                storageModule.provideLocalStore(configHolderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RecordStore> create(StorageModule storageModule, Provider<ConfigHolder> configHolderProvider) {
        return new StorageConfigFactory(storageModule, configHolderProvider);
    }
}
