package com.avast.android.batterysaver.shepherd;

import com.avast.android.batterysaver.burger.PartnerBurgerConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() calls provideBurger again, which runs initialize() on the supplied
 * ShepherdInitializer before building the config. No caching happens here.
 */
public final class ShepherdModuleBurgerFactory implements Factory<PartnerBurgerConfig> {
  private final ShepherdModule module;
  private final Provider<ShepherdInitializer> initializerProvider;

  public ShepherdModuleBurgerFactory(
      ShepherdModule module,
      Provider<ShepherdInitializer> initializerProvider) {  
    assert module != null;
    this.module = module;
    assert initializerProvider != null;
    this.initializerProvider = initializerProvider;
  }

  @Override
  public PartnerBurgerConfig get() {  
    // provideBurger is not @Nullable, so a null return fails here with this message instead of
    // being injected.
    return Preconditions.checkNotNull(
        module.provideBurger(initializerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PartnerBurgerConfig> create(
      ShepherdModule module,
      Provider<ShepherdInitializer> initializerProvider) {  
    return new ShepherdModuleBurgerFactory(module, initializerProvider);
  }
}
