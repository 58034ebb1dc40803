package com.avast.android.taskkiller.killer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KillerModule_ProvideKillerFactory implements Factory<Killer> {
  private final KillerModule module;

  private final Provider<KillerImpl> provider;

  public KillerModule_ProvideKillerFactory(KillerModule module, Provider<KillerImpl> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Passes the KillerImpl through KillerModule.provideKiller. If the module returns null, a
   * NullPointerException is thrown, because the binding is not nullable.
   */
  @Override
  public Killer get() {
    return Preconditions.checkNotNull(
        module.provideKiller(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Killer> create(KillerModule module, Provider<KillerImpl> provider) {
    return new KillerModule_ProvideKillerFactory(module, provider);
  }
}
