package com.avast.android.batterysaver.burger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BurgerEventTrackerFactory implements Factory<BurgerEventTracker> {
  private final BurgerModule module;

  private final Provider<BurgerEventTrackerImpl> implProvider;

  public BurgerEventTrackerFactory(
      BurgerModule module, Provider<BurgerEventTrackerImpl> implProvider) {
    assert module != null;
    this.module = module;
    assert implProvider != null;
    this.implProvider = implProvider;
  }

  @Override
  public BurgerEventTracker get() {
    // Fails fast on null. provideBurgerEventTracker returns its argument unchanged, so this
    // triggers only on a null impl.
    return Preconditions.checkNotNull(
        module.provideBurgerEventTracker(implProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BurgerEventTracker> create(
      BurgerModule module, Provider<BurgerEventTrackerImpl> implProvider) {
    return new BurgerEventTrackerFactory(module, implProvider);
  }
}
