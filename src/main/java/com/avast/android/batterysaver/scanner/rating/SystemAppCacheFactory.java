package com.avast.android.batterysaver.scanner.rating;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemAppCacheFactory implements Factory<SystemAppCache> {

    private final Provider<Context> contextProvider;

    public SystemAppCacheFactory(Provider<Context> contextProvider) {
        // Checked only when assertions are enabled. Otherwise a null provider fails on the first
        // get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public SystemAppCache get() {
        return provideSystemAppCache();
    }

    public static Factory<SystemAppCache> create(Provider<Context> contextProvider) {
        return new SystemAppCacheFactory(contextProvider);
    }

    /**
     * Each call builds a new SystemAppCache from the provider's current Context.
     */
    public SystemAppCache provideSystemAppCache() {
        return new SystemAppCache(contextProvider.get());
    }

}
