package com.avast.android.batterysaver.burger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies BurgerTracker through the module's provideBurgerTracker method, passing it the
 * AbsBurgerTracker from the provider.
 */
public final class BurgerModule_ProvideBurgerTrackerFactory implements Factory<BurgerTracker> {
    private final BurgerModule module;
    private final Provider<AbsBurgerTracker> absTrackerProvider;

    public BurgerModule_ProvideBurgerTrackerFactory(BurgerModule module, Provider<AbsBurgerTracker> absTrackerProvider) {
        assert module != null;
        this.module = module;
        assert absTrackerProvider != null;
        this.absTrackerProvider = absTrackerProvider;
    }

    @Override
    public BurgerTracker get() {
        return provideBurgerTracker();
    }

    public BurgerTracker provideBurgerTracker() {
        BurgerTracker result = module.provideBurgerTracker(absTrackerProvider.get());
        // The provides method is not marked nullable, so a null result becomes an immediate
        // NullPointerException instead of being injected.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<BurgerTracker> create(BurgerModule module, Provider<AbsBurgerTracker> absTrackerProvider) {
        return new BurgerModule_ProvideBurgerTrackerFactory(module, absTrackerProvider);
    }
}
