package com.avast.android.batterysaver.app.offerwall;

import com.avast.android.offerwall.OfferwallConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provider for OfferwallConfig that delegates to OfferwallModule.provideOfferwallConfig. Nothing
 * is cached, so every get() asks implProvider again.
 */
public final class OfferwallModule_ProvideOfferwallConfigFactory implements Factory<OfferwallConfig> {
  private final OfferwallModule module;
  private final Provider<AbsOfferwallConfig> implProvider;

  public OfferwallModule_ProvideOfferwallConfigFactory(
      OfferwallModule module, Provider<AbsOfferwallConfig> implProvider) {
    // These asserts take effect only with assertions enabled. Otherwise a null argument is stored
    // and fails later, inside get().
    assert module != null;
    this.module = module;
    assert implProvider != null;
    this.implProvider = implProvider;
  }

  @Override
  public OfferwallConfig get() {
    OfferwallConfig provided = module.provideOfferwallConfig(implProvider.get());
    // A null from the module method fails here at once, instead of reaching the injected field.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OfferwallConfig> create(
      OfferwallModule module, Provider<AbsOfferwallConfig> implProvider) {
    return new OfferwallModule_ProvideOfferwallConfigFactory(module, implProvider);
  }
}
