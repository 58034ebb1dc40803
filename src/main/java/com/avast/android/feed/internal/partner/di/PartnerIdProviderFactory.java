package com.avast.android.feed.internal.partner.di;

import com.avast.android.batterysaver.core.PartnerId;
import com.avast.android.batterysaver.core.PartnerIdSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PartnerIdProviderFactory implements Factory {
  private final PartnerIdModule module;

  private final Provider<PartnerIdSource> provider;

  @Override
  public Object get() {
    return provide();
  }

  public PartnerIdProviderFactory(
      PartnerIdModule module, Provider<PartnerIdSource> provider) {
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Asks the module on every call, so a null from the source throws here instead of reaching
   * callers. Caching is left to DoubleCheck in the component.
   */
  public PartnerId provide() {
    return Preconditions.checkNotNull(
        module.providePartnerId(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PartnerId> create(PartnerIdModule module, Provider<PartnerIdSource> provider) {
    return new PartnerIdProviderFactory(module, provider);
  }
}
