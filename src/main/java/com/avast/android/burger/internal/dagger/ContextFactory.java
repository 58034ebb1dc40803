package com.avast.android.burger.internal.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the module's Context. A null Context makes get throw NullPointerException.
 */
public final class ContextFactory implements Factory<Context> {
  private final BurgerModule module;

  public ContextFactory(BurgerModule module) {
    // Runs only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(BurgerModule module) {
    return new ContextFactory(module);
  }
}
