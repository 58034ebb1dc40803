package com.avast.android.batterysaver.burger;

import com.avast.android.burger.Burger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Delegates to BurgerModule.provideBurger with a BurgerManager taken from the provider.
 */
public final class BurgerFactory implements Factory<Burger> {
  private final BurgerModule module;

  private final Provider<BurgerManager> burgerManagerProvider;

  public BurgerFactory(BurgerModule module, Provider<BurgerManager> burgerManagerProvider) {
    assert module != null;
    this.module = module;
    assert burgerManagerProvider != null;
    this.burgerManagerProvider = burgerManagerProvider;
  }

  @Override
  public Burger get() {
    // A null Burger fails here with a NullPointerException instead of reaching the classes that
    // inject it.
    return Preconditions.checkNotNull(
        module.provideBurger(burgerManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Burger> create(
      BurgerModule module, Provider<BurgerManager> burgerManagerProvider) {
    return new BurgerFactory(module, burgerManagerProvider);
  }
}
