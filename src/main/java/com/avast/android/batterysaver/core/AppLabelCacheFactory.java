package com.avast.android.batterysaver.core;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no instance: get() and create() both construct a new AppLabelCache on every call.
 */
public final class AppLabelCacheFactory implements Factory<AppLabelCache> {
    private final Provider<Context> contextProvider;

    @Override
    public AppLabelCache get() {
        return create();
    }

    public AppLabelCacheFactory(Provider<Context> contextProvider) {
        // The assert only runs when assertions are enabled; otherwise a null provider fails later
        // in create().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public AppLabelCache create() {
        return new AppLabelCache(contextProvider.get());
    }

    public static Factory<AppLabelCache> create(Provider<Context> contextProvider) {
        return new AppLabelCacheFactory(contextProvider);
    }
}
