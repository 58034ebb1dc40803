package com.avast.android.taskkiller.killer;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Binds the Killer and KillerRegistry interfaces to their single app-wide implementations.
 */
@Module
public class KillerModule {
    @Provides
    @Singleton
    KillerRegistry provideRegistry(KillerRegistryImpl impl) {
        return impl;
    }

    @Provides
    @Singleton
    Killer provideKiller(KillerImpl impl) {
        return impl;
    }
}
