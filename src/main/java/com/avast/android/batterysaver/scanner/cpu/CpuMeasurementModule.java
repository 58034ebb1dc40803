package com.avast.android.batterysaver.scanner.cpu;

import com.avast.android.batterysaver.core.ProcessCpuMonitor;
import com.avast.android.batterysaver.core.ProcessSource;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger module for CPU measurement aggregation.
 */
@Module
public class CpuMeasurementModule {

    /**
     * Exposes the ProcessCpuMonitor under the ProcessSource type.
     */
    @Provides
    @Singleton
    ProcessSource provideCpuMeasurementProvider(ProcessCpuMonitor provider) {
        return provider;
    }

    /**
     * Singleton, so the service that adds samples and the service that drains them share one
     * aggregator.
     */
    @Provides
    @Singleton
    CpuMeasurementAggregator provideCpuMeasurementAggregator() {
        return new CpuMeasurementAggregatorImpl();
    }
}
