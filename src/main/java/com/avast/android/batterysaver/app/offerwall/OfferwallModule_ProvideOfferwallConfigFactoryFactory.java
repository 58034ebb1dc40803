package com.avast.android.batterysaver.app.offerwall;

import com.avast.android.offerwall.OfferwallConfigFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provider for OfferwallConfigFactory that delegates to
 * OfferwallModule.provideOfferwallConfigFactory. Nothing is cached, so every get() asks
 * implProvider again.
 */
public final class OfferwallModule_ProvideOfferwallConfigFactoryFactory
    implements Factory<OfferwallConfigFactory> {
  private final OfferwallModule module;
  private final Provider<AbsOfferwallConfigFactory> implProvider;

  public OfferwallModule_ProvideOfferwallConfigFactoryFactory(
      OfferwallModule module, Provider<AbsOfferwallConfigFactory> implProvider) {
    // These asserts take effect only with assertions enabled. Otherwise a null argument is stored
    // and fails later, inside get().
    assert module != null;
    this.module = module;
    assert implProvider != null;
    this.implProvider = implProvider;
  }

  @Override
  public OfferwallConfigFactory get() {
    OfferwallConfigFactory provided = module.provideOfferwallConfigFactory(implProvider.get());
    // A null from the module method fails here at once, instead of being handed to the caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OfferwallConfigFactory> create(
      OfferwallModule module, Provider<AbsOfferwallConfigFactory> implProvider) {
    return new OfferwallModule_ProvideOfferwallConfigFactoryFactory(module, implProvider);
  }
}
