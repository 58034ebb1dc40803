package com.avast.android.taskkiller.scanner;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Binds Scanner to the single ScannerImpl instance.
 */
@Module
public class ScannerModule {
    @Provides
    @Singleton
    Scanner provideScanner(ScannerImpl impl) {
        return impl;
    }
}
