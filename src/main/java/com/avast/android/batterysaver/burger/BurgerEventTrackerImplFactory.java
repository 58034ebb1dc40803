package com.avast.android.batterysaver.burger;

import com.avast.android.burger.Burger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BurgerEventTrackerImplFactory implements Factory<BurgerEventTrackerImpl> {
  private final Provider<Burger> burgerProvider;

  public BurgerEventTrackerImplFactory(Provider<Burger> burgerProvider) {
    assert burgerProvider != null;
    this.burgerProvider = burgerProvider;
  }

  @Override
  public BurgerEventTrackerImpl get() {
    // Each get() builds a new tracker, wrapping whatever Burger the provider returns.
    return new BurgerEventTrackerImpl(burgerProvider.get());
  }

  public static Factory<BurgerEventTrackerImpl> create(Provider<Burger> burgerProvider) {
    return new BurgerEventTrackerImplFactory(burgerProvider);
  }
}
