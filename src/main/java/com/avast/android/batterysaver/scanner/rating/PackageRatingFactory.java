package com.avast.android.batterysaver.scanner.rating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PackageRatingFactory implements Factory<AppRatingEvaluator> {

    private final RatingModule module;

    private final Provider<DefaultAppRatingEvaluator> provider;

    /**
     * Checked only when assertions are enabled. Otherwise null arguments fail on the first get().
     */
    public PackageRatingFactory(RatingModule module, Provider<DefaultAppRatingEvaluator> provider) {
        assert module != null;
        this.module = module;
        assert provider != null;
        this.provider = provider;
    }

    @Override
    public AppRatingEvaluator get() {
        return providePackageRating();
    }

    public static Factory<AppRatingEvaluator> create(RatingModule module, Provider<DefaultAppRatingEvaluator> provider) {
        return new PackageRatingFactory(module, provider);
    }

    /**
     * provider.get() runs on every call, before the module sees the evaluator. A null result from
     * the module throws NullPointerException with the given message.
     */
    public AppRatingEvaluator providePackageRating() {
        return Preconditions.checkNotNull(module.provideAppRatingEvaluator(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

}
