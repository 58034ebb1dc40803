package com.avast.android.batterysaver.core;

import android.content.Context;

import com.avast.android.batterysaver.scanner.rating.ProtectedPackageSets;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ProcessCpuMonitor on every get or create call. Nothing here caches the instance.
 */
public final class ProcessCpuMonitorFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<ProtectedPackageSets> ratingRepositoryProvider;

    @Override
    public Object get() {
        return create();
    }

    public ProcessCpuMonitorFactory(Provider<Context> contextProvider, Provider<ProtectedPackageSets> ratingRepositoryProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider fails
        // later, in create.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert ratingRepositoryProvider != null;
        this.ratingRepositoryProvider = ratingRepositoryProvider;
    }

    public ProcessCpuMonitor create() {
        return new ProcessCpuMonitor(contextProvider.get(), ratingRepositoryProvider.get());
    }

    public static Factory<ProcessCpuMonitor> newInstance(Provider<Context> contextProvider, Provider<ProtectedPackageSets> ratingRepositoryProvider) {
        return new ProcessCpuMonitorFactory(contextProvider, ratingRepositoryProvider);
    }
}
