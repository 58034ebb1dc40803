package com.avast.android.batterysaver.app.dev.scanner;

import com.avast.android.batterysaver.scanner.consumption.FrameworkPowerProfileParser;
import com.avast.android.batterysaver.scanner.consumption.PowerProfileParser;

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
