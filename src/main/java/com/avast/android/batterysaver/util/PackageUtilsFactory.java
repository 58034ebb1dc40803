package com.avast.android.batterysaver.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new PackageUtils, so no admin cache is shared between results.
 */
public final class PackageUtilsFactory implements Factory<PackageUtils> {

    private final Provider<Context> contextProvider;

    public PackageUtilsFactory(Provider<Context> contextProvider) {
        // Checked only when assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public PackageUtils get() {
        return createPackageUtils();
    }

    public PackageUtils createPackageUtils() {
        return new PackageUtils(contextProvider.get());
    }

    public static Factory<PackageUtils> create(Provider<Context> contextProvider) {
        return new PackageUtilsFactory(contextProvider);
    }
}
