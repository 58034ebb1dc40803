package com.avast.android.batterysaver.scanner.drainers;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DrainingAppsModule {
    @Provides
    @Singleton
    DrainingAppsEvaluator provideEvaluator(DefaultDrainingAppsEvaluator defaultEvaluator) {
        return defaultEvaluator;
    }
}
