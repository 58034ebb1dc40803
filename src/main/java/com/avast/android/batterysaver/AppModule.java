package com.avast.android.batterysaver;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    private final BatterySaverApplication application;

    public AppModule(BatterySaverApplication application) {
        this.application = application;
    }

    /**
     * Every injected Context is the application itself, never an activity.
     */
    @Provides
    public Context provideContext() {
        return application;
    }
}
