package com.avast.android.burger.internal.dagger;

import com.avast.android.batterysaver.core.BundleSource;
import com.avast.android.burger.BurgerConfig;
import com.avast.android.burger.internal.config.ConfigHolder;
import com.avast.android.burger.internal.config.ConfigHolderImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Holds the initial config and bundle source given at construction.
 */
@Module
public class ConfigModule {

    protected final BurgerConfig burger;
    protected final BundleSource storage;

    public ConfigModule(BurgerConfig burger, BundleSource storage) {
        this.burger = burger;
        this.storage = storage;
    }

    /**
     * Singleton, so every consumer shares one config slot.
     */
    @Provides
    @Singleton
    public ConfigHolder provideConfigHolder() {
        return new ConfigHolderImpl(burger);
    }

    /**
     * Unscoped, so each injection reads the holder again and gets the config last set.
     */
    @Provides
    public BurgerConfig provideBurger(ConfigHolder holder) {
        return holder.getConfig();
    }

    @Provides
    @Singleton
    public BundleSource provideStorage() {
        return storage;
    }
}
