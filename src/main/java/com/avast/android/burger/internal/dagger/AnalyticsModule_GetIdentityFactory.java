/*
 * Dagger Factory that produces the analytics Identity by resolving the BurgerConfig provider and
 * passing that config to AnalyticsModule.getIdentity, once per get() call with nothing cached
 * here.
 */
package com.avast.android.burger.internal.dagger;

import com.avast.analytics.sender.proto.AnalyticsProto.Identity;
import com.avast.android.burger.BurgerConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsModule_GetIdentityFactory implements Factory<Identity> {
  private final AnalyticsModule module;
  private final Provider<BurgerConfig> configProvider;

  public AnalyticsModule_GetIdentityFactory(AnalyticsModule module, Provider<BurgerConfig> configProvider) {
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public Identity get() {
    // The config is resolved anew on each call, so the Identity follows whatever config the
    // provider holds at that moment.
    Identity provided = module.getIdentity(configProvider.get());
    // Null from getIdentity fails fast, so injected Identity values are never null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Identity> create(AnalyticsModule module, Provider<BurgerConfig> configProvider) {
    return new AnalyticsModule_GetIdentityFactory(module, configProvider);
  }
}
