/*
 * Dagger factory that builds a fresh PartnerIdResolver on each get() call from whatever the
 * partner config and settings providers give at that moment; create is a static shortcut to the
 * constructor.
 */
package com.avast.android.partner.internal;

import com.avast.android.partner.PartnerConfig;
import com.avast.android.partner.internal.util.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnerIdResolverFactory implements Factory<PartnerIdResolver> {
  private final Provider<PartnerConfig> partnerConfigProvider;
  private final Provider<Settings> settingsProvider;

  public PartnerIdResolverFactory(Provider<PartnerConfig> partnerConfigProvider, Provider<Settings> settingsProvider) {
    // The asserts reject a null provider only when assertions are enabled; otherwise a null
    // provider fails later, in get().
    assert partnerConfigProvider != null;
    this.partnerConfigProvider = partnerConfigProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PartnerIdResolver get() {
    // No instance is kept here, so whether resolvers share a config or settings depends on the
    // providers.
    return new PartnerIdResolver(partnerConfigProvider.get(), settingsProvider.get());
  }

  public static Factory<PartnerIdResolver> create(Provider<PartnerConfig> partnerConfigProvider,
      Provider<Settings> settingsProvider) {
    return new PartnerIdResolverFactory(partnerConfigProvider, settingsProvider);
  }
}
