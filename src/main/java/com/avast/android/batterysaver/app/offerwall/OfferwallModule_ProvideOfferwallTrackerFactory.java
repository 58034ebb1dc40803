package com.avast.android.batterysaver.app.offerwall;

import com.avast.android.offerwall.OfferwallTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provider for OfferwallTracker that delegates to OfferwallModule.provideOfferwallTracker. Nothing
 * is cached, so every get() asks implProvider again.
 */
public final class OfferwallModule_ProvideOfferwallTrackerFactory
    implements Factory<OfferwallTracker> {
  private final OfferwallModule module;
  private final Provider<AbsOfferwallTracker> implProvider;

  public OfferwallModule_ProvideOfferwallTrackerFactory(
      OfferwallModule module, Provider<AbsOfferwallTracker> implProvider) {
    // These asserts take effect only with assertions enabled. Otherwise a null argument is stored
    // and fails later, inside get().
    assert module != null;
    this.module = module;
    assert implProvider != null;
    this.implProvider = implProvider;
  }

  @Override
  public OfferwallTracker get() {
    OfferwallTracker provided = module.provideOfferwallTracker(implProvider.get());
    // A null from the module method fails here at once, instead of reaching the injected field.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OfferwallTracker> create(
      OfferwallModule module, Provider<AbsOfferwallTracker> implProvider) {
    return new OfferwallModule_ProvideOfferwallTrackerFactory(module, implProvider);
  }
}
