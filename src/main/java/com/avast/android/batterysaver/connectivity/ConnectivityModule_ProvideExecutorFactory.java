package com.avast.android.batterysaver.connectivity;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

/**
 * Supplies the Executor created by the module.
 */
public final class ConnectivityModule_ProvideExecutorFactory implements Factory<Executor> {
    private final ConnectivityModule module;

    public ConnectivityModule_ProvideExecutorFactory(ConnectivityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Executor get() {
        return provideExecutor();
    }

    public Executor provideExecutor() {
        Executor result = module.provideExecutor();
        // A null executor from the module becomes a NullPointerException instead of being
        // injected.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<Executor> create(ConnectivityModule module) {
        return new ConnectivityModule_ProvideExecutorFactory(module);
    }
}
