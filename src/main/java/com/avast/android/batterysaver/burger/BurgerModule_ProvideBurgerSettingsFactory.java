package com.avast.android.batterysaver.burger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies BurgerSettings through the module's provideBurgerSettings method, passing it the
 * AbsBurgerSettings from the provider.
 */
public final class BurgerModule_ProvideBurgerSettingsFactory implements Factory<BurgerSettings> {
    private final BurgerModule module;
    private final Provider<AbsBurgerSettings> absSettingsProvider;

    public BurgerModule_ProvideBurgerSettingsFactory(BurgerModule module, Provider<AbsBurgerSettings> absSettingsProvider) {
        assert module != null;
        this.module = module;
        assert absSettingsProvider != null;
        this.absSettingsProvider = absSettingsProvider;
    }

    @Override
    public BurgerSettings get() {
        return provideBurgerSettings();
    }

    public BurgerSettings provideBurgerSettings() {
        BurgerSettings result = module.provideBurgerSettings(absSettingsProvider.get());
        // The provides method is not marked nullable, so a null result becomes an immediate
        // NullPointerException instead of being injected.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<BurgerSettings> create(BurgerModule module, Provider<AbsBurgerSettings> absSettingsProvider) {
        return new BurgerModule_ProvideBurgerSettingsFactory(module, absSettingsProvider);
    }
}
