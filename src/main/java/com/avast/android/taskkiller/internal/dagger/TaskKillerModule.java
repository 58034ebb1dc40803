package com.avast.android.taskkiller.internal.dagger;

import android.content.Context;

import com.avast.android.taskkiller.TaskKillerConfig;

import dagger.Module;
import dagger.Provides;

/**
 * Only the context is exposed to the graph. The config is stored but has no provider here.
 */
@Module
public class TaskKillerModule {
    private final Context context;

    private final TaskKillerConfig config;

    public TaskKillerModule(Context context, TaskKillerConfig config) {
        this.context = context;
        this.config = config;
    }

    /**
     * Unscoped, yet it always returns the context object given to the constructor.
     */
    @Provides
    public Context provideContext() {
        return context;
    }

}
