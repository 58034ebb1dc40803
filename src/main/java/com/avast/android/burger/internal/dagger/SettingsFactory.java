package com.avast.android.burger.internal.dagger;

import android.content.Context;

import com.avast.android.batterysaver.core.BurgerStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get passes a freshly fetched Context to provideSettings and returns a new storage. This
 * factory caches nothing.
 */
public final class SettingsFactory implements Factory<BurgerStorage> {
  private final BurgerModule module;
  private final Provider<Context> contextProvider;

  public SettingsFactory(BurgerModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public BurgerStorage get() {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSettings(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BurgerStorage> create(BurgerModule module, Provider<Context> contextProvider) {
    return new SettingsFactory(module, contextProvider);
  }
}
