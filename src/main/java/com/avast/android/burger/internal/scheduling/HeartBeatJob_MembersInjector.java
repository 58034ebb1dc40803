package com.avast.android.burger.internal.scheduling;

import com.avast.android.batterysaver.core.BurgerStorage;
import com.avast.android.burger.BurgerConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns mBurgerConfig and mSettings on HeartBeatJob directly, so both must stay non-private for
 * this same-package write.
 */
public final class HeartBeatJob_MembersInjector implements MembersInjector<HeartBeatJob> {
  private final Provider<BurgerConfig> configProvider;
  private final Provider<BurgerStorage> settingsProvider;

  public HeartBeatJob_MembersInjector(
      Provider<BurgerConfig> configProvider, 
      Provider<BurgerStorage> settingsProvider) {
    // Asserts are skipped unless enabled, so null providers are normally accepted here and fail
    // only in injectMembers.
    assert configProvider != null;
    this.configProvider = configProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<HeartBeatJob> create(
      Provider<BurgerConfig> configProvider, 
      Provider<BurgerStorage> settingsProvider) {
    return new HeartBeatJob_MembersInjector(configProvider, settingsProvider);
  }

  @Override
  public void injectMembers(HeartBeatJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBurgerConfig = configProvider.get();
    instance.mSettings = settingsProvider.get();
  }
}
