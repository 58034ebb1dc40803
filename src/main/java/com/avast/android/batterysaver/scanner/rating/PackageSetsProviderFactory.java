package com.avast.android.batterysaver.scanner.rating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PackageSetsProviderFactory implements Factory<ContextPackageSets> {

    private final RatingModule module;

    /**
     * Checked only when assertions are enabled. Otherwise a null module fails on the first get().
     */
    public PackageSetsProviderFactory(RatingModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ContextPackageSets get() {
        return provideContextPackageSets();
    }

    public static Factory<ContextPackageSets> create(RatingModule module) {
        return new PackageSetsProviderFactory(module);
    }

    /**
     * The module is called on every get(), with no caching here. A null result throws
     * NullPointerException with the given message.
     */
    public ContextPackageSets provideContextPackageSets() {
        return Preconditions.checkNotNull(module.provideContextPackageSets(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
