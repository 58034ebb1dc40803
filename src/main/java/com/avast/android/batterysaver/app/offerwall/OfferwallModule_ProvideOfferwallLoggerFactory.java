package com.avast.android.batterysaver.app.offerwall;

import com.avast.android.offerwall.OfferwallLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provider for OfferwallLogger that delegates to OfferwallModule.provideOfferwallLogger. Nothing
 * is cached, so every get() asks implProvider again.
 */
public final class OfferwallModule_ProvideOfferwallLoggerFactory
    implements Factory<OfferwallLogger> {
  private final OfferwallModule module;
  private final Provider<AbsOfferwallLogger> implProvider;

  public OfferwallModule_ProvideOfferwallLoggerFactory(
      OfferwallModule module, Provider<AbsOfferwallLogger> implProvider) {
    // These asserts take effect only with assertions enabled. Otherwise a null argument is stored
    // and fails later, inside get().
    assert module != null;
    this.module = module;
    assert implProvider != null;
    this.implProvider = implProvider;
  }

  @Override
  public OfferwallLogger get() {
    OfferwallLogger provided = module.provideOfferwallLogger(implProvider.get());
    // A null from the module method fails here at once, instead of reaching the injected field.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OfferwallLogger> create(
      OfferwallModule module, Provider<AbsOfferwallLogger> implProvider) {
    return new OfferwallModule_ProvideOfferwallLoggerFactory(module, implProvider);
  }
}
