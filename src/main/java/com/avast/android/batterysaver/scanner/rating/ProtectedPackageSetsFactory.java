package com.avast.android.batterysaver.scanner.rating;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProtectedPackageSetsFactory implements Factory<ProtectedPackageSets> {

    private final RatingModule module;

    public ProtectedPackageSetsFactory(RatingModule module) {
        // Checked only when assertions are enabled. Otherwise a null module fails on the first
        // get().
        assert module != null;
        this.module = module;
    }

    @Override
    public ProtectedPackageSets get() {
        return provideProtectedPackageSets();
    }

    public static Factory<ProtectedPackageSets> create(RatingModule module) {
        return new ProtectedPackageSetsFactory(module);
    }

    /**
     * The module is called on every get(), with no caching here. A null result throws
     * NullPointerException with the given message.
     */
    public ProtectedPackageSets provideProtectedPackageSets() {
        return Preconditions.checkNotNull(module.provideProtectedPackageSets(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
