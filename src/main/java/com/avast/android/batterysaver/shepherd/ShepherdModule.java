package com.avast.android.batterysaver.shepherd;

import com.avast.android.batterysaver.burger.PartnerBurgerConfig;
import com.avast.android.batterysaver.core.BaseShepherdConfig;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = ShepherdModule.ShepherdConfigChangedListenersModule.class)
public class ShepherdModule {

    /**
     * Empty module included by {@link ShepherdModule}.
     */
    @Module
    public interface ShepherdConfigChangedListenersModule {
    }

    /**
     * Singleton, so initialize() runs before the first PartnerBurgerConfig is built. initialize()
     * is idempotent, so repeat calls are harmless.
     */
    @Provides
    @Singleton
    public PartnerBurgerConfig provideBurger(ShepherdInitializer shepherdInitializer) {
        shepherdInitializer.initialize();
        return new PartnerBurgerConfig();
    }

    /**
     * Unscoped: every injection builds a new BaseShepherdConfig, but initialize() does its work only
     * on the first call.
     */
    @Provides
    public BaseShepherdConfig provideShepherdConfig(ShepherdInitializer shepherdInitializer) {
        shepherdInitializer.initialize();
        return new BaseShepherdConfig();
    }
}
