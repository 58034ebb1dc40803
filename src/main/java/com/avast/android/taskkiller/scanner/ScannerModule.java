package com.avast.android.taskkiller.scanner;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Binds Scanner2 to the single ScannerImpl instance.
 */
@Module
public class ScannerModule {
    @Provides
    @Singleton
    Scanner2 provideScanner(ScannerImpl impl) {
        return impl;
    }
}
