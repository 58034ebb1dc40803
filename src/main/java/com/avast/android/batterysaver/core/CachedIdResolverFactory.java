package com.avast.android.batterysaver.core;

import dagger.internal.Factory;

/**
 * Enum singleton factory; each get() builds a new resolver, so resolvers never share a cache.
 */
public enum CachedIdResolverFactory implements Factory {
    INSTANCE;

    public CachedIdResolver create() {
        return new CachedIdResolver();
    }

    @Override
    public Object get() {
        return create();
    }

    public static Factory<CachedIdResolver> getInstance() {
        return INSTANCE;
    }

}
