package com.avast.android.batterysaver.shepherd;

import com.avast.android.batterysaver.core.BaseShepherdConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() calls provideShepherdConfig again, which runs initialize() on the supplied
 * ShepherdInitializer before building the config.
 */
public final class ShepherdModuleShepherdConfigFactory implements Factory<BaseShepherdConfig> {
  private final ShepherdModule module;
  private final Provider<ShepherdInitializer> initializerProvider;

  public ShepherdModuleShepherdConfigFactory(
      ShepherdModule module,
      Provider<ShepherdInitializer> initializerProvider) {  
    assert module != null;
    this.module = module;
    assert initializerProvider != null;
    this.initializerProvider = initializerProvider;
  }

  @Override
  public BaseShepherdConfig get() {  
    // provideShepherdConfig is not @Nullable, so a null return fails here with this message
    // instead of being injected.
    return Preconditions.checkNotNull(
        module.provideShepherdConfig(initializerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseShepherdConfig> create(
      ShepherdModule module,
      Provider<ShepherdInitializer> initializerProvider) {  
    return new ShepherdModuleShepherdConfigFactory(module, initializerProvider);
  }
}
