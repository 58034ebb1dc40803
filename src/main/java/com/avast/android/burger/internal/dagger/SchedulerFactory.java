package com.avast.android.burger.internal.dagger;

import android.content.Context;

import com.avast.android.burger.internal.config.ConfigHolder;
import com.avast.android.burger.internal.scheduling.BurgerScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that calls SchedulerModule.provideScheduler. It caches nothing; the component wraps it
 * in DoubleCheck to get a single scheduler.
 */
public final class SchedulerFactory implements Factory<BurgerScheduler> {
    private final SchedulerModule schedulerModule;

    private final Provider<Context> contextProvider;

    private final Provider<ConfigHolder> configHolderProvider;

    public SchedulerFactory(SchedulerModule schedulerModule, Provider<Context> contextProvider, Provider<ConfigHolder> configHolderProvider) {
        assert schedulerModule != null;
        this.schedulerModule = schedulerModule;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert configHolderProvider != null;
        this.configHolderProvider = configHolderProvider;
    }

    @Override
    public BurgerScheduler get() {
        return Preconditions.checkNotNull(
                schedulerModule.provideScheduler(contextProvider.get(), configHolderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BurgerScheduler> create(SchedulerModule schedulerModule, Provider<Context> contextProvider, Provider<ConfigHolder> configHolderProvider) {
        return new SchedulerFactory(schedulerModule, contextProvider, configHolderProvider);
    }
}
