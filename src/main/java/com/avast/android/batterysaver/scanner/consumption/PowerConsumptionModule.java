package com.avast.android.batterysaver.scanner.consumption;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class PowerConsumptionModule {
    /**
     * Binds each interface to its implementation. The first three are singletons.
     */
    @Provides @Singleton
    public HardwareUsageEvaluator provideHardwareUsageEvaluator(HardwareUsageEvaluatorImpl evaluator) {
        return evaluator;
    }

    @Provides @Singleton
    public PowerConsumptionEvaluator provideConsumptionEvaluator(BatteryAwarePowerConsumptionEvaluator evaluator) {
        return evaluator;
    }

    @Provides @Singleton
    public PowerProfileProvider provideProfileProvider(DefaultPowerProfileProvider provider) {
        return provider;
    }

    /**
     * Not scoped, so every injection gets a new reader. The singleton profile provider receives
     * only one.
     */
    @Provides
    PowerProfileLoader provideProfileReader(XmlPowerProfileReader reader) {
        return reader;
    }
}
