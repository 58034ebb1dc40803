package com.avast.android.batterysaver.app.dev.scanner;

import dagger.Module;
import dagger.Provides;

/**
 * Binds PowerProfileParser to the framework-based parser.
 */
@Module
public class DevScannerModule {

    @Provides
    PowerProfileParser providePowerProfileParser(FrameworkPowerProfileParser parser) {
        return parser;
    }
}
