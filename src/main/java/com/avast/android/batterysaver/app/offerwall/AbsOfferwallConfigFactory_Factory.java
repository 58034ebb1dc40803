package com.avast.android.batterysaver.app.offerwall;

import com.avast.android.offerwall.OfferwallConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new AbsOfferwallConfigFactory around whatever config the provider returns at
 * that moment.
 */
public final class AbsOfferwallConfigFactory_Factory implements Factory<AbsOfferwallConfigFactory> {
  private final Provider<OfferwallConfig> configProvider;

  /**
   * The assert applies only with assertions enabled. A null provider otherwise fails at the first
   * get().
   */
  public AbsOfferwallConfigFactory_Factory(Provider<OfferwallConfig> configProvider) {  
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public AbsOfferwallConfigFactory get() {  
    return new AbsOfferwallConfigFactory(configProvider.get());  
  }

  public static Factory<AbsOfferwallConfigFactory> create(
      Provider<OfferwallConfig> configProvider) {  
    return new AbsOfferwallConfigFactory_Factory(configProvider);
  }
}
