package com.avast.android.batterysaver.scanner.rating;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Binds the rating interfaces to their default implementations, one instance each per component.
 */
@Module
public class RatingModule {

    @Provides
    @Singleton
    AppRatingEvaluator provideAppRatingEvaluator(DefaultAppRatingEvaluator evaluator) {
        return evaluator;
    }

    @Provides
    @Singleton
    ContextPackageSets provideContextPackageSets() {
        return new DefaultAppPackageSource();
    }

    @Provides
    @Singleton
    ProtectedPackageSets provideProtectedPackageSets() {
        return new DefaultProtectedPackageSets();
    }

    @Provides
    @Singleton
    PackageCategories providesPackageCategories() {
        return new DefaultPackageCategories();
    }
}
