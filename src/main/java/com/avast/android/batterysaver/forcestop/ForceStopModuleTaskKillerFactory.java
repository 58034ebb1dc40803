package com.avast.android.batterysaver.forcestop;

import android.content.Context;

import com.avast.android.taskkiller.TaskKiller;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds the TaskKiller through ForceStopModule, using the Context taken from
 * the provider.
 */
public final class ForceStopModuleTaskKillerFactory implements Factory<TaskKiller> {
    private final ForceStopModule module;
    private final Provider<Context> contextProvider;

    public ForceStopModuleTaskKillerFactory(ForceStopModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override public TaskKiller get() {
        return provideTaskKiller();
    }

    /**
     * Nothing is cached here: every call reads the context again and asks the module again. A null
     * result throws NullPointerException instead of being handed out.
     */
    public TaskKiller provideTaskKiller() {
        return Preconditions.checkNotNull(module.provideTaskKiller(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TaskKiller> create(ForceStopModule module, Provider<Context> contextProvider) {
        return new ForceStopModuleTaskKillerFactory(module, contextProvider);
    }
}
