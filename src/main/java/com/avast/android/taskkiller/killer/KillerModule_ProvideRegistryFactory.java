package com.avast.android.taskkiller.killer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KillerModule_ProvideRegistryFactory implements Factory<KillerRegistry> {
  private final KillerModule module;

  private final Provider<KillerRegistryImpl> provider;

  public KillerModule_ProvideRegistryFactory(
      KillerModule module, Provider<KillerRegistryImpl> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Passes the KillerRegistryImpl through KillerModule.provideRegistry. If the module returns
   * null, a NullPointerException with the given message is thrown, because the binding is not
   * nullable.
   */
  @Override
  public KillerRegistry get() {
    return Preconditions.checkNotNull(
        module.provideRegistry(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KillerRegistry> create(
      KillerModule module, Provider<KillerRegistryImpl> provider) {
    return new KillerModule_ProvideRegistryFactory(module, provider);
  }
}
