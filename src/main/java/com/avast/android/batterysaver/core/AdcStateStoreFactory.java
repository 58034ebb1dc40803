package com.avast.android.batterysaver.core;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get() creates a new AdcStateStore on each call and does not cache it.
 */
public final class AdcStateStoreFactory implements Factory<AdcStateStore> {
    private final Provider<Context> contextProvider;

    public AdcStateStoreFactory(Provider<Context> contextProvider) {
        // This check runs only when assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public AdcStateStore get() {
        return new AdcStateStore(contextProvider.get());
    }

    public static Factory<AdcStateStore> create(Provider<Context> contextProvider) {
        return new AdcStateStoreFactory(contextProvider);
    }
}
